"""Adds to the generated R classes the fields that library bytecode reads and aapt did not make."""
import pathlib, re, sys
root = pathlib.Path(sys.argv[1])
for r in root.rglob("R.java"):
    s = r.read_text()
    add = {}
    # core's styleable index of android:lStar, dropped with the attribute (API 29 lacks it).
    if "ColorStateListItem_android_alpha" in s and "ColorStateListItem_android_lStar" not in s:
        add["styleable"] = "public static final int ColorStateListItem_android_lStar = 0;"
    for cls, line in add.items():
        s = re.sub(r"(public static final class %s \{)" % cls, r"\1\n        " + line, s, count=1)
    r.write_text(s)
