/*
 * Pairs a base currency, as a CodeMeaning code and meaning, with a list of ProgramContentCost
 * rows; both are null until set.
 */
package com.hp.ppm.pgm.model;

import com.hp.ppm.configuration.model.CodeMeaning;
import java.util.List;

public class ProgramCostDemandModel {
	private CodeMeaning baseCurrency;
	private List<ProgramContentCost> programCostList;

	public CodeMeaning getBaseCurrency() { return baseCurrency; }
	public void setBaseCurrency(CodeMeaning value) { baseCurrency = value; }
	public List<ProgramContentCost> getProgramCostList() { return programCostList; }
	public void setProgramCostList(List<ProgramContentCost> value) { programCostList = value; }
}
