/*
 * Holds a summary's name, parent portfolios, capex flag and nullable rollup budget.
 */
package com.mercury.itg.fm.model;

import com.mercury.itg.core.model.PersistentObject;
import com.mercury.itg.pfm.model.Portfolio;
import java.util.HashSet;
import java.util.Set;

// Stand-in for the core platform's persistent financial summary of a program.
public class FinancialSummary extends PersistentObject {
	private String name;
	private Set<Portfolio> parentPortfolios = new HashSet<Portfolio>();
	private boolean capex;
	private Double rollupApprovedBudget;

	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public Set<Portfolio> getParentPortfolios() { return parentPortfolios; }
	public boolean isCapex() { return capex; }
	public void setCapex(boolean value) { capex = value; }
	public Double getRollupApprovedBudget() { return rollupApprovedBudget; }
	public void setRollupApprovedBudget(Double value) { rollupApprovedBudget = value; }
}
