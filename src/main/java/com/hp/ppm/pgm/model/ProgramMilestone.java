/*
 * Holds one milestone: name, type, status, planned and actual finish dates, owners, version and
 * its Program. Type and Status each use constant names as codes and decode them back.
 */
package com.hp.ppm.pgm.model;

import com.hp.ppm.rm.model.SimpleUser;
import java.util.Date;
import java.util.List;

public class ProgramMilestone {
	private Long id;
	private String name;
	private Type type;
	private Status status;
	private Date plannedDate, actualFinishDate;
	/**
	 * Null until set, so getOwner can return null rather than an empty list.
	 */
	private List<SimpleUser> owner;
	private Long version;
	/**
	 * Points back to a Program whose milestones list may hold this milestone, so following both
	 * links can loop.
	 */
	private Program program;

	public Long getId() { return id; }
	public void setId(Long value) { id = value; }
	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public Type getType() { return type; }
	public void setType(Type value) { type = value; }
	public Status getStatus() { return status; }
	public void setStatus(Status value) { status = value; }
	public Date getPlannedDate() { return plannedDate; }
	public void setPlannedDate(Date value) { plannedDate = value; }
	public Date getActualFinishDate() { return actualFinishDate; }
	public void setActualFinishDate(Date value) { actualFinishDate = value; }
	public List<SimpleUser> getOwner() { return owner; }
	public void setOwner(List<SimpleUser> value) { owner = value; }
	public Long getVersion() { return version; }
	public void setVersion(Long value) { version = value; }
	public Program getProgram() { return program; }
	public void setProgram(Program value) { program = value; }

	public enum Type {
		MAJOR, MINOR;

		public String getCode() {
			return name();
		}

		/**
		 * Compares each constant's name with the code, case-sensitive: "MAJOR" gives MAJOR; null
		 * or unknown text gives null, since equals(null) is false, instead of throwing as valueOf
		 * would.
		 */
		public static Type decode(String code) {
			for (Type type : values()) {
				if (type.getCode().equals(code)) {
					return type;
				}
			}
			return null;
		}
	}

	public enum Status {
		PENDING, ACHIEVED, MISSED;

		public String getCode() {
			return name();
		}

		/**
		 * Decodes like Type.decode: "MISSED" gives MISSED, anything else null.
		 */
		public static Status decode(String code) {
			for (Status status : values()) {
				if (status.getCode().equals(code)) {
					return status;
				}
			}
			return null;
		}
	}
}
