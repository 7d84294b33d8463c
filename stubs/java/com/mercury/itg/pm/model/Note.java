package com.mercury.itg.pm.model;

// Stand-in for the core platform's note.
public interface Note {
}
