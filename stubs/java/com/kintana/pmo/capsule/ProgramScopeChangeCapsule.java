package com.kintana.pmo.capsule;

// Stand-in for the core's capsule of one row, with its values at fixed positions.
public class ProgramScopeChangeCapsule extends Capsule {
	public ProgramScopeChangeCapsule(Object[] fields) {
		super(fields);
	}
}
