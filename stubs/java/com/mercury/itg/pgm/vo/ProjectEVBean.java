package com.mercury.itg.pgm.vo;

import com.hp.ppm.pgm.model.ProjectEV;

// Stand-in for the core's earned-value row of a project: the same values as the service bean.
public class ProjectEVBean extends ProjectEV {
}
