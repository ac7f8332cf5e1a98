/*
 * Applies one of several small operations to its argument, chosen by the kind byte fixed at
 * construction, with recordId as the operand. Kinds 0, 1 and 3 ask an IndexedCollection whether it
 * has that index, kind 2 always throws an index error, and any other kind loads one row of
 * game_records by id from a Database and maps it to a GameRecord. The constructor taking a
 * MarkerType always sets kind 4, so it always takes the database path; the byte constructor lets
 * the caller choose the kind.
 */
package unnamed;

import java.util.List;

public final class GameRecordLoader implements DragHandler {
    /**
     * Selects the branch in apply; every value outside 0 to 3 reaches the database branch.
     */
    public final byte kind;
    public final int recordId;

    public GameRecordLoader(int recordId, MarkerType marker) {
        this.kind = (byte) 4;
        this.recordId = recordId;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        int i = this.recordId;
        boolean z = false;
        switch (b) {
            case 0:
                return Boolean.valueOf(((IndexedCollection) obj).hasIndex(i));
            case 1:
                return Boolean.valueOf(((IndexedCollection) obj).hasIndex(i));
            case 2:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + ".");
            case 3:
                return Boolean.valueOf(((IndexedCollection) obj).hasIndex(i));
            default:
                GameRecord gameRecord = null;
                Database database = (Database) obj;
                Statement prepared = database.prepare("SELECT * FROM game_records WHERE id = ?");
                // The int id is widened to long for the statement's first parameter, which is
                // numbered 1.
                long j = i;
                try {
                    prepared.bindLong(1, j);
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // does not depend on the column order of SELECT *.
                    int columnIndex = StatementUtils.getColumnIndex(prepared, "id");
                    int columnIndex2 = StatementUtils.getColumnIndex(prepared, "isModeEnabled");
                    int columnIndex3 = StatementUtils.getColumnIndex(prepared, "modeLimit");
                    int columnIndex4 = StatementUtils.getColumnIndex(prepared, "additionRangeStart");
                    int columnIndex5 = StatementUtils.getColumnIndex(prepared, "additionRangeEnd");
                    int columnIndex6 = StatementUtils.getColumnIndex(prepared, "subtractionRangeStart");
                    int columnIndex7 = StatementUtils.getColumnIndex(prepared, "subtractionRangeEnd");
                    int columnIndex8 = StatementUtils.getColumnIndex(prepared, "multiplicationRangeStart");
                    int columnIndex9 = StatementUtils.getColumnIndex(prepared, "multiplicationRangeEnd");
                    int columnIndex10 = StatementUtils.getColumnIndex(prepared, "divisionRangeStart");
                    int columnIndex11 = StatementUtils.getColumnIndex(prepared, "divisionRangeEnd");
                    int columnIndex12 = StatementUtils.getColumnIndex(prepared, "totalAnswers");
                    int columnIndex13 = StatementUtils.getColumnIndex(prepared, "correctAnswers");
                    int columnIndex14 = StatementUtils.getColumnIndex(prepared, "activeTime");
                    int columnIndex15 = StatementUtils.getColumnIndex(prepared, "totalTime");
                    int columnIndex16 = StatementUtils.getColumnIndex(prepared, "activeScore");
                    int columnIndex17 = StatementUtils.getColumnIndex(prepared, "totalScore");
                    int columnIndex18 = StatementUtils.getColumnIndex(prepared, "seed");
                    int columnIndex19 = StatementUtils.getColumnIndex(prepared, "solvedProblems");
                    // Only the first matching row is read; with no row the method returns null.
                    if (prepared.step()) {
                        z = true;
                    }
                    if (z) {
                        // Integer columns are narrowed with (int) casts, isModeEnabled is true for
                        // any nonzero value, the score columns are read as double and narrowed to
                        // float, and activeTime, totalTime and seed stay long.
                        gameRecord = new GameRecord((int) prepared.getLong(columnIndex), ((int) prepared.getLong(columnIndex2)) != 0, (int) prepared.getLong(columnIndex3), (int) prepared.getLong(columnIndex4), (int) prepared.getLong(columnIndex5), (int) prepared.getLong(columnIndex6), (int) prepared.getLong(columnIndex7), (int) prepared.getLong(columnIndex8), (int) prepared.getLong(columnIndex9), (int) prepared.getLong(columnIndex10), (int) prepared.getLong(columnIndex11), (int) prepared.getLong(columnIndex12), (int) prepared.getLong(columnIndex13), prepared.getLong(columnIndex14), prepared.getLong(columnIndex15), (float) prepared.getDouble(columnIndex16), (float) prepared.getDouble(columnIndex17), prepared.getLong(columnIndex18), Converters.decodeList(prepared.getBlob(columnIndex19)));
                    }
                    return gameRecord;
                } finally {
                    // Closing in finally releases the statement whether a row was found, mapping
                    // threw, or binding failed.
                    prepared.close();
                }
        }
    }

    public GameRecordLoader(int i, byte b) {
        this.kind = b;
        this.recordId = i;
    }
}
