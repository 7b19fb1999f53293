// Stand-in for the host class net.minecraftforge.eventbus.api.Event (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be canceled in this stub; Forge throws for an event whose type is not marked
     * cancelable.
     */
    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }
}
