// Stand-in for Mixin's @Mixin, enough to compile the mixins: nothing weaves them here.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
