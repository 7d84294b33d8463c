package com.mercury.itg.pfm.model;

// Stand-in for the core's portfolio: the same id and name as the service bean.
public class Portfolio extends com.hp.ppm.pfm.model.Portfolio {
}
