package com.mercury.itg.pgm.service;

import org.springframework.stereotype.Component;

// Stand-in for the core's reader of program contents; the service only has it injected.
@Component
public class ReadProgramContentDelegate {
}
