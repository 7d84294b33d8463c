package com.hp.ppm.pgm.model;

public class ProgramUnits {
	private Long totalIssues, totalRisks, totalScopeChanges, totalBusinessObjs;

	public Long getTotalIssues() { return totalIssues; }
	public void setTotalIssues(Long totalIssues) { this.totalIssues = totalIssues; }

	public Long getTotalRisks() { return totalRisks; }
	public void setTotalRisks(Long totalRisks) { this.totalRisks = totalRisks; }

	public Long getTotalScopeChanges() { return totalScopeChanges; }
	public void setTotalScopeChanges(Long totalScopeChanges) { this.totalScopeChanges = totalScopeChanges; }

	public Long getTotalBusinessObjs() { return totalBusinessObjs; }
	public void setTotalBusinessObjs(Long totalBusinessObjs) { this.totalBusinessObjs = totalBusinessObjs; }
}
