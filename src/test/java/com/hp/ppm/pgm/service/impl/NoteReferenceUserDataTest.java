/*
 * Tests notes, references and user data on a program managed by the logged-in EDIT user. Notes are
 * checked for length and blankness and stamped on add. References are added, renamed and deleted.
 * User data round-trips with a version that rises on each save.
 */
package com.hp.ppm.pgm.service.impl;

import com.hp.ppm.common.reference.ReferenceInfo;
import com.hp.ppm.configuration.model.*;
import com.hp.ppm.rm.model.Note;
import com.mercury.itg.core.impl.UserDataImpl;
import com.mercury.itg.core.user.impl.UserImpl;
import com.mercury.itg.pgm.model.Program;

import java.util.*;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NoteReferenceUserDataTest extends ServiceTestBase {
	@Test
	void notesAreCheckedStampedAndListed() {
		UserImpl user = login(EDIT);
		Program po = program(1, user);
		Note note = new Note();
		note.setContent("x".repeat(4001));
		// A 4001-character note is refused as too long, and a blank one as empty.
		assertCode("PROGRAM_NOTE_TOO_LONG", () -> service.addNote(po.getId(), note));
		note.setContent(" ");
		assertCode("EMPTY_PROGRAM_NOTE", () -> service.addNote(po.getId(), note));
		note.setContent("Done");
		Note added = service.addNote(po.getId(), note);
		// The service fills in the id, creation date and creator of the added note.
		assertEquals(str(true, user.getUsername(), "Done"), str(added.getId() != null && added.getCreationDate() != null,
				added.getCreatedBy().getUserName(), service.getNotes(po.getId()).get(0).getContent()));
		po.setState(2);
		assertCode("CLOSED_PROGRAM", () -> service.addNote(po.getId(), note));
	}

	@Test
	void referencesAreAddedListedChangedAndDeleted() {
		Program po = program(1, login(EDIT));
		ReferenceInfo url = new ReferenceInfo(), project = new ReferenceInfo();
		url.setReferenceType("URL");
		project.setReferenceType("Project");
		project.setRefRelationshipId(new String());
		// Until the Project reference has a relationship id, the whole batch is refused, the URL
		// reference included.
		assertCode("EMPTY_REFRELATIONSHIPID_REFERENCE", () -> service.addReferences(po.getId(), List.of(url, project)));
		project.setRefRelationshipId("42");
		var added = service.addReferences(po.getId(), List.of(url, project)).getReferences();
		project.setName("Renamed");
		service.updateReferences(po.getId(), List.of(project));
		// Deleting the first added reference leaves only the renamed Project reference.
		service.deleteReference(po.getId(), added.get(0).getId());
		var references = service.getReferences(po.getId()).getReferences();
		assertEquals("1 Renamed 42", str(references.size(), references.get(0).getName(), references.get(0).getRefRelationshipId()));
	}

	@Test
	void userDataIsReadAndSavedWithVersionAndAttachments() {
		Program po = program(1, login(EDIT));
		po.setUserData(new UserDataImpl());
		// Column 1 holds two values in code and visible forms, split on #@# and paired by
		// position, as the B and Bee assertion shows.
		po.getUserData().setUserData(1, "A#@#B");
		po.getUserData().setVisibleUserData(1, "Ay#@#Bee");
		UserDataFieldView plain = new UserDataFieldView(), file = new UserDataFieldView();
		plain.setUserDataColumnNumber(1);
		file.setUserDataColumnNumber(2);
		file.setAttachment(true);
		var view = service.getUserData(po.getId(), List.of(plain, file));
		var value = view.getData().get(0);
		assertEquals(str(po.getVersion(), "B Bee"), str(view.getVersion(), value.getValues().get(1).getCode(),
				value.getValues().get(1).getMeaning()));
		value.getValues().get(0).setCode("C");
		// The attachment column comes back as a second entry even though nothing was stored for
		// it; its new value has a meaning but no code.
		UserDataFieldValue upload = view.getData().get(1);
		upload.addValue(new CodeMeaning());
		upload.getValues().get(0).setMeaning("plan.pdf");
		view.setData(new ArrayList<>(view.getData()));
		var saved = service.saveUserData(po.getId(), view);
		assertEquals(str(view.getVersion() + 1, "C Ay plan.pdf"), str(saved.getVersion(), saved.getData().get(0).getValues().get(0)
				.getCode(), saved.getData().get(0).getValues().get(0).getMeaning(), saved.getData().get(1).getValues().get(0).getMeaning()));
		// Saving the same view again is refused because its version is now outdated.
		assertCode("USER_DATA_STALE_VERSION", () -> service.saveUserData(po.getId(), view));
		// Column 9 matches no definition, so validation fails with FIELD_VALIDATION_ERROR.
		saved.getData().get(0).setColumnNumber(9);
		saved.setUserDataFields(view.getUserDataFields());
		assertCode("FIELD_VALIDATION_ERROR", () -> service.saveUserData(po.getId(), saved));
	}
}
