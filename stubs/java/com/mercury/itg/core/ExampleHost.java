/*
 * Each milestone's owner is the saved user's id as text, and the planned dates are listed latest
 * first; the connection goes into the thread context before the program service is first called.
 */
package com.mercury.itg.core;

import com.hp.ppm.pgm.model.ProgramMilestone;
import com.hp.ppm.pgm.service.ProgramServiceConfig;
import com.hp.ppm.pgm.service.api.ProgramService;
import com.kintana.core.server.ServerConnectionImpl;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.pgm.impl.ProgramMilestoneImpl;
import com.mercury.itg.pgm.model.Program;
import com.mercury.itg.pgm.model.ProgramType;
import com.mercury.itg.rm.service.model.DaoService;

import java.sql.Date;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

// The example: plays the host (stores a user and a program with two milestones, logs the user in) and prints what
// the program service returns.
public class ExampleHost {
	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ProgramServiceConfig.class)) {
			DaoService daoService = context.getBean(DaoService.class);
			UserImpl user = new UserImpl();
			user.setFullName("Jane Doe");
			user.getAccessGrants().add("VIEW_PROGRAMS");
			daoService.saveOrUpdate(user);
			Program program = new Program();
			program.setName("Cloud Migration");
			program.setState(1);
			program.setProgramType(new ProgramType());
			daoService.saveOrUpdate(program);
			for (String planned : new String[] { "2027-06-30", "2027-01-15" }) {
				ProgramMilestoneImpl milestone = new ProgramMilestoneImpl();
				milestone.setName("Milestone " + planned);
				milestone.setType("MAJOR");
				milestone.setStatus("PENDING");
				milestone.setPlannedDate(Date.valueOf(planned));
				milestone.setOwner(user.getId().toString());
				milestone.setProgram(program);
				daoService.saveOrUpdate(milestone);
			}
			ContextFactory.getThreadContext().put("LEGACY_ITG_CONNECTION", new ServerConnectionImpl(user.getId()));

			ProgramService service = context.getBean(ProgramService.class);
			System.out.println("getProgram: " + service.getProgram(program.getId(), false).getName());
			for (ProgramMilestone milestone : service.getTimelineProgram(program.getId()).getMilestones()) {
				System.out.println("getTimelineProgram milestone: " + milestone.getName() + ", " + milestone.getType()
						+ ", owner " + milestone.getOwner().get(0).getFullName());
			}
		}
	}
}
