// Stand-in for Mixin's CallbackInfo: cancel() would skip the rest of the target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
