// Stand-in for Forge 47 (not the real Forge): base of all bus events, with cancel state and result
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    /** Cancelable events override this to return true. */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Event is not cancelable: " + getClass().getName());
        }
        canceled = cancel;
    }
}
