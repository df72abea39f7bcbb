// Stand-in : DamageSource, son message de mort (%s pour le nom)
package net.minecraft;

public record class_1282(String message) {}
