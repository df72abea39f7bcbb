// Stand-in : AdvancementEntry, son id et ses criteres
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 id, Set<?> criteria) {}
