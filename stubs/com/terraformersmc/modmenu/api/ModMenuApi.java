package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's API: the entrypoint a mod offers its settings screen through. */
public interface ModMenuApi {
    /** A mod without a settings screen leaves this as it is. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
