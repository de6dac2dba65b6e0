/*
 * Stand-in for the Firebase Realtime Database, which no registry here serves: one in-memory tree
 * per process. setValue is the console's part; listeners get the node's snapshot on the main
 * looper when they are attached and after every later write under that node.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
