// Stand-in : Text, un texte et ses formats
package net.minecraft;

import java.util.*;

public class class_2561 {
	final String text;
	public final List<class_124> formats = new ArrayList<>();
	class_2561(String text) { this.text = text; }
	public static class_2561 method_43470(String text) { return new class_2561(text); }
	public class_2561 method_27661() { return method_43470(text).method_27695(formats.toArray(class_124[]::new)); }
	public class_2561 method_27692(class_124 format) { return method_27695(format); }
	public class_2561 method_27695(class_124... formats) { this.formats.addAll(List.of(formats)); return this; }
	public String getString() { return text; }
	public String toString() { return text + " " + formats; }
}
