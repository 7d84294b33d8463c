package com.mercury.itg.pm.model;

// Stand-in for the core's note.
public interface Note {
}
