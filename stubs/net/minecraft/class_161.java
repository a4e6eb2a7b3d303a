// Stand-in for Minecraft's Advancement and its Builder.
package net.minecraft;

import java.util.*;

public record class_161(class_2960 method_688, class_161 method_687, class_185 method_686, class_170 method_691,
	Map<String, class_175> method_682, String[][] method_680) {

	public static class class_162 {
		private class_161 parent;
		private class_185 display;
		private class_170 rewards;
		private Map<String, class_175> criteria = new LinkedHashMap<>();
		public static class_162 method_51698() { return new class_162(); }
		public class_162 method_706(class_170 rewards) { this.rewards = rewards; return this; }
		public class_162 method_701(class_161 parent) { this.parent = parent; return this; }
		/**
		 * The parent id is ignored here, whereas Minecraft's builder records it so the parent can
		 * be looked up later.
		 */
		public class_162 method_708(class_2960 parentId) { return this; }
		public class_162 method_693(class_185 display) { this.display = display; return this; }
		public class_162 method_705(String name, class_175 criterion) { criteria.put(name, criterion); return this; }
		public class_161 method_695(class_2960 id) {
			return new class_161(id, parent, display, rewards, criteria, criteria.keySet().stream().map(k -> new String[] {k}).toArray(String[][]::new));
		}
	}
}
