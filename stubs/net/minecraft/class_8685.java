// Stand-in : SkinTextures
package net.minecraft;

public record class_8685(class_2960 texture) {}
