// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 {
	private boolean field_17037;
	private String field_2106;
	public void method_1887(String suggestion) { field_2106 = suggestion; }
}
