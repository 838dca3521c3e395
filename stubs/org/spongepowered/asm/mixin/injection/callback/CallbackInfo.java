// Stand-in for Mixin's CallbackInfo: cancel() would skip the rest of the target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    /**
     * Does nothing even when not cancellable, where Mixin's cancel throws in that case.
     */
    public void cancel() {
    }
}
