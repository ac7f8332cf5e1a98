/*
 * Immutable value holding a difficulty and two operands, with equality, hashing and text all built
 * from the three fields.
 */
package unnamed;

public final class MultiplicationProblem {
    public final int difficulty;
    public final int operand1;
    public final int operand2;

    public MultiplicationProblem(int i, int i2, int i3) {
        difficulty = i;
        operand1 = i2;
        operand2 = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiplicationProblem)) {
            return false;
        }
        MultiplicationProblem problem = (MultiplicationProblem) obj;
        // Equal only when all three ints match; the class is final, so no subclass instance can
        // pass the instanceof check.
        return difficulty == problem.difficulty && operand1 == problem.operand1 && operand2 == problem.operand2;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so difficulty times 31 is mixed with operand1
        // and operand2 is added last.
        return Integer.hashCode(operand2) + StringUtils.mixInt(operand1, Integer.hashCode(difficulty) * 31, 31);
    }

    @Override
    public final String toString() {
        // describeInts supplies the text up to and including operand1; operand2 and ")" are
        // appended here.
        StringBuilder sb = StringUtils.describeInts("MultiplicationProblem(difficulty=", difficulty, ", operand1=", operand1, ", operand2=");
        sb.append(operand2);
        sb.append(")");
        return sb.toString();
    }
}
