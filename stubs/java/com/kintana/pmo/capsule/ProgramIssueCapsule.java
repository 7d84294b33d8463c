package com.kintana.pmo.capsule;

// Stand-in for the core's capsule of one row, with its values at fixed positions.
public class ProgramIssueCapsule extends Capsule {
	public ProgramIssueCapsule(Object[] fields) {
		super(fields);
	}
}
