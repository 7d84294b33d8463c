package com.mercury.itg.pgm.exceptions;

import java.util.List;

// Stand-in for the core's refusal to change a program's rollupability, with the items that block it.
public class ProgramRollupableConversionException extends Exception {
	private final boolean convertToRollupable;
	private final List<ItemCausingNonRollupability> itemsInPrograms, itemsInPortfolios;

	public ProgramRollupableConversionException(boolean convertToRollupable,
			List<ItemCausingNonRollupability> itemsInPrograms, List<ItemCausingNonRollupability> itemsInPortfolios) {
		this.convertToRollupable = convertToRollupable;
		this.itemsInPrograms = itemsInPrograms;
		this.itemsInPortfolios = itemsInPortfolios;
	}

	public boolean isConvertToRollupable() { return convertToRollupable; }
	public List<ItemCausingNonRollupability> getItemsInPrograms() { return itemsInPrograms; }
	public List<ItemCausingNonRollupability> getItemsInPortfolios() { return itemsInPortfolios; }

	// A content in a container: its request id is the asset, project or proposal id, by content type.
	public static class ItemCausingNonRollupability {
		private final String containerName, contentType;
		private final Long requestId;

		public ItemCausingNonRollupability(String containerName, String contentType, Long requestId) {
			this.containerName = containerName;
			this.contentType = contentType;
			this.requestId = requestId;
		}

		public String getContainerName() { return containerName; }
		public Long getAssetId() { return "Asset".equals(contentType) ? requestId : null; }
		public Long getProjectId() { return "Project".equals(contentType) ? requestId : null; }
		public Long getProposalId() { return "Proposal".equals(contentType) ? requestId : null; }
	}
}
