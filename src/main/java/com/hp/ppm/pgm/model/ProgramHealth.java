package com.hp.ppm.pgm.model;

public class ProgramHealth {
	private String overallHealth, issueHealth, riskHealth, scopeChangeHealth;
	private Long totalIssues, totalRisks, totalScopeChanges;

	public String getOverallHealth() { return overallHealth; }
	public void setOverallHealth(String overallHealth) { this.overallHealth = overallHealth; }

	public String getIssueHealth() { return issueHealth; }
	public void setIssueHealth(String issueHealth) { this.issueHealth = issueHealth; }

	public String getRiskHealth() { return riskHealth; }
	public void setRiskHealth(String riskHealth) { this.riskHealth = riskHealth; }

	public String getScopeChangeHealth() { return scopeChangeHealth; }
	public void setScopeChangeHealth(String scopeChangeHealth) { this.scopeChangeHealth = scopeChangeHealth; }

	public Long getTotalIssues() { return totalIssues; }
	public void setTotalIssues(Long totalIssues) { this.totalIssues = totalIssues; }

	public Long getTotalRisks() { return totalRisks; }
	public void setTotalRisks(Long totalRisks) { this.totalRisks = totalRisks; }

	public Long getTotalScopeChanges() { return totalScopeChanges; }
	public void setTotalScopeChanges(Long totalScopeChanges) { this.totalScopeChanges = totalScopeChanges; }
}
