package com.my.mom.calls.that.color;

/**
 * One named row of a colour table, with its hex text as Color.parseColor reads it.
 */
public class Color {
	private String name;
	private String hex;

	public Color(String name, String hex) {
		this.name = name;
		this.hex = hex;
	}

	public String getName() {
		return name;
	}

	public String getHex() {
		return hex;
	}
}
