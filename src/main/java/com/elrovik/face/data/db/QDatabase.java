package com.elrovik.face.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elrovik.face.App;

/**
 * The app's Room database (schema version 3, fifteen tables; QDatabase_Impl holds the schema).
 * Callers reach the one instance as {@code instance}, {@code instanceLazy}, {@code getInstance()}
 * or {@code getInstanceLazy()}; it is built the first time any of them is read. {@code dao} holds
 * the analysis tables, {@code faceDao} the pet tables.
 */
public abstract class QDatabase extends RoomDatabase {
  public static final QDatabase instance = Room.databaseBuilder(App.application, QDatabase.class, "qdatabase.db")
      .fallbackToDestructiveMigration()
      .build();

  public static final QDatabase instanceLazy = instance;

  public static QDatabase getInstance() {
    return instance;
  }

  public static QDatabase getInstanceLazy() {
    return instance;
  }

  public abstract FaceDao getDao();

  public abstract PetDao getFaceDao();
}
