// Stand-in for Forge 47 (not the real Forge): base of all bus events, with cancel state
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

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
