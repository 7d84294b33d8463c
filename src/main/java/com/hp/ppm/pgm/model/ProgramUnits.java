/*
 * Mutable carrier of four program totals: issues, risks, scope changes and totalBusinessObjs. They
 * are boxed Longs, so an unset total reads as null rather than zero.
 */
package com.hp.ppm.pgm.model;

public class ProgramUnits {
	private Long totalIssues, totalRisks, totalScopeChanges, totalBusinessObjs;

	public Long getTotalIssues() { return totalIssues; }
	public void setTotalIssues(Long value) { totalIssues = value; }
	public Long getTotalRisks() { return totalRisks; }
	public void setTotalRisks(Long value) { totalRisks = value; }
	public Long getTotalScopeChanges() { return totalScopeChanges; }
	public void setTotalScopeChanges(Long value) { totalScopeChanges = value; }
	public Long getTotalBusinessObjs() { return totalBusinessObjs; }
	public void setTotalBusinessObjs(Long value) { totalBusinessObjs = value; }
}
