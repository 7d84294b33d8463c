/*
 * Holds a program's overall health and its issue, risk and scope-change health as strings, with
 * counts of issues, risks and scope changes alongside.
 */
package com.hp.ppm.pgm.model;

public class ProgramHealth {
	private String overallHealth, issueHealth, riskHealth, scopeChangeHealth;
	/**
	 * The counts are boxed Longs, so an unset count reads null rather than zero; no code here
	 * checks a health string against its count.
	 */
	private Long totalIssues, totalRisks, totalScopeChanges;

	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String value) { overallHealth = value; }
	public String getIssueHealth() { return issueHealth; }
	public void setIssueHealth(String value) { issueHealth = value; }
	public String getRiskHealth() { return riskHealth; }
	public void setRiskHealth(String value) { riskHealth = value; }
	public String getScopeChangeHealth() { return scopeChangeHealth; }
	public void setScopeChangeHealth(String value) { scopeChangeHealth = value; }
	public Long getTotalIssues() { return totalIssues; }
	public void setTotalIssues(Long value) { totalIssues = value; }
	public Long getTotalRisks() { return totalRisks; }
	public void setTotalRisks(Long value) { totalRisks = value; }
	public Long getTotalScopeChanges() { return totalScopeChanges; }
	public void setTotalScopeChanges(Long value) { totalScopeChanges = value; }
}
