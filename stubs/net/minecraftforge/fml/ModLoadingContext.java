// Stand-in for Forge's ModLoadingContext: loads a mod's config file from config/ at once.
package net.minecraftforge.fml;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Each call rereads, corrects and saves the file; Forge only registers it for later loading.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        Path path = Path.of("config", fileName);
        path.getParent().toFile().mkdirs();
        CommentedFileConfig file = CommentedFileConfig.builder(path).sync().build();
        file.load();
        spec.acceptConfig(file);
        file.save();
    }
}
