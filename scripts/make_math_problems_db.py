#!/usr/bin/env python3
"""Writes src/main/assets/math_problems.db: for each operation a table of (difficulty, operand1,
operand2), 24 rows per difficulty 1-9, larger operand first, in the shape MathProblemDatabase_Impl
creates and validates (PRAGMA user_version 1, no room_master_table: Room adds it)."""
import os, random, sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "../src/main/assets/math_problems.db")
ROWS = 24
# Digits of the two operands at difficulty 1..9; for division, of the quotient and the divisor.
SUMS = [(1, 1), (2, 1), (2, 2), (3, 2), (3, 3), (4, 3), (4, 4), (5, 4), (5, 5)]
PRODUCTS = [(1, 1), (2, 1), (2, 2), (3, 1), (3, 2), (4, 1), (3, 3), (4, 2), (4, 3)]
TABLES = [
    ("addition", SUMS, lambda a, b: (max(a, b), min(a, b))),
    ("subtraction", SUMS, lambda a, b: (max(a, b), min(a, b)) if a != b else None),
    ("multiplication", PRODUCTS, lambda a, b: (max(a, b), min(a, b))),
    ("division", PRODUCTS, lambda q, d: (q * d, d)),
]

rnd = random.Random(5)
if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
for name, levels, make in TABLES:
    db.execute(f"CREATE TABLE IF NOT EXISTS `problems_{name}` (`difficulty` INTEGER NOT NULL, `operand1` INTEGER NOT NULL, `operand2` INTEGER NOT NULL, PRIMARY KEY(`difficulty`, `operand1`, `operand2`))")
    for difficulty, digits in enumerate(levels, 1):
        pairs = set()
        while len(pairs) < ROWS:
            pair = make(*(rnd.randint(2 if n == 1 else 10 ** (n - 1), 10 ** n - 1) for n in digits))
            if pair:
                pairs.add(pair)
        db.executemany(f"INSERT INTO `problems_{name}` VALUES (?, ?, ?)", [(difficulty, *p) for p in sorted(pairs)])
db.execute("PRAGMA user_version = 1")
db.commit()
db.execute("VACUUM")
db.close()
