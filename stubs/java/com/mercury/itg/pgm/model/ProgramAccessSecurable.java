package com.mercury.itg.pgm.model;

import java.util.List;

// Stand-in for the core's securable codes of program access.
public class ProgramAccessSecurable {
	public static List<String> getValues() {
		return List.of("PROGRAM_ACCESS");
	}
}
