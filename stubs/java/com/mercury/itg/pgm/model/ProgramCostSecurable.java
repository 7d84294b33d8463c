package com.mercury.itg.pgm.model;

import java.util.List;

// Stand-in for the core's securable codes of program cost access.
public class ProgramCostSecurable {
	public static List<String> getValues() {
		return List.of("PROGRAM_COST_ACCESS");
	}
}
