// Stand-in : UseAction (aucune, boire)
package net.minecraft;

public enum class_1839 { field_8952, field_8946 }
