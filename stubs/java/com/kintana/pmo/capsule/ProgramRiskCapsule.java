package com.kintana.pmo.capsule;

// Stand-in for the core's capsule of one row, with its values at fixed positions.
public class ProgramRiskCapsule extends Capsule {
	public ProgramRiskCapsule(Object[] fields) {
		super(fields);
	}
}
