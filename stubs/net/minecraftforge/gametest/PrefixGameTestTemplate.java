// Stand-in for Forge's template prefix switch; the stand-in server uses no templates.
package net.minecraftforge.gametest;

public @interface PrefixGameTestTemplate {
    boolean value();
}
