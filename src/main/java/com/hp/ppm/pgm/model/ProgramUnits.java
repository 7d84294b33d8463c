package com.hp.ppm.pgm.model;

/**
 * The counts of open issues, risks and scope changes and of business objectives of a program.
 */
public class ProgramUnits {
	private Long totalIssues;
	private Long totalRisks;
	private Long totalScopeChanges;
	private Long totalBusinessObjs;

	public Long getTotalIssues() {
		return totalIssues;
	}

	public void setTotalIssues(Long totalIssues) {
		this.totalIssues = totalIssues;
	}

	public Long getTotalRisks() {
		return totalRisks;
	}

	public void setTotalRisks(Long totalRisks) {
		this.totalRisks = totalRisks;
	}

	public Long getTotalScopeChanges() {
		return totalScopeChanges;
	}

	public void setTotalScopeChanges(Long totalScopeChanges) {
		this.totalScopeChanges = totalScopeChanges;
	}

	public Long getTotalBusinessObjs() {
		return totalBusinessObjs;
	}

	public void setTotalBusinessObjs(Long totalBusinessObjs) {
		this.totalBusinessObjs = totalBusinessObjs;
	}
}
