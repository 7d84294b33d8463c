package com.kintana.pmo.capsule;

// Stand-in for the core's capsule: the values of one row at fixed positions.
public class Capsule {
	private final Object[] fields;

	public Capsule(Object[] fields) {
		this.fields = fields;
	}

	public Object getFieldAt(int index) {
		return fields[index];
	}
}
