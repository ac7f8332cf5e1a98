/*
 * Message with optional fields 33 (boolean k), 34 (int l) and 35 (message m), each marked present
 * by bit 1, 2 or 4 of j, plus list n written under number 999. c, hashCode and o compute once and
 * cache their results in f, e and memoizedIsInitialized. g writes the present fields by number,
 * calls writer.i with 999 before the list and with 536870912 after it, then writes this.g.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MethodOptions extends pg0 {
	public static final MethodOptions p;
	public static final gz q;
	public int j;
	public boolean k;
	public int l;
	public tx m;
	public List n;
	public byte memoizedIsInitialized;

	// Returns the message stored in field 35, or its default when unset.
	public final tx G() {
		tx message = this.m;
		return message == null ? tx.u : message;
	}

	public final boolean H() {
		return (this.j & 4) != 0;
	}

	public final boolean I() {
		return (this.j & 2) != 0;
	}

	@Override
	public final hz d() {
		// The default instance gets a fresh empty builder; any other instance is copied into one
		// by Z.
		if (this == p) {
			return new hz();
		}
		hz builder = new hz();
		builder.Z(this);
		return builder;
	}

	@Override
	public final int c() {
		int cached = this.f;
		// -1 marks a size that has not been computed yet.
		if (cached != -1) {
			return cached;
		}
		int size;
		if ((this.j & 1) != 0) {
			size = wt.q(33);
		} else {
			size = 0;
		}
		if ((this.j & 2) != 0) {
			size += wt.r(34, this.l);
		}
		if ((this.j & 4) != 0) {
			size += wt.u(35, this.G());
		}
		int count = this.n.size();
		for (int index = 0; index < count; index++) {
			size += wt.v((zz0) this.n.get(index));
		}
		// every repeated entry carries a two-byte tag
		int total = this.i.e() + (count * 2 + size);
		this.f = this.g.c() + total;
		return this.f;
	}

	@Override
	public final boolean equals(Object object) {
		if (object != this) {
			if (!(object instanceof MethodOptions)) {
				return super.equals(object);
			}
			MethodOptions other = (MethodOptions) object;
			int bits = this.j;
			// The presence bits must match first, and values are compared only for fields both
			// sides mark present, so an unset field's leftover value is ignored.
			if (((bits & 1) != 0) != ((other.j & 1) != 0) || (bits & 1) != 0 && this.k != other.k
					|| this.I() != other.I() || this.I() && this.l != other.l || this.H() != other.H()
					|| this.H() && !this.G().equals(other.G()) || !this.n.equals(other.n)
					|| !this.g.equals(other.g) || !this.i.equals(other.i)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void g(wt output) {
		og0 writer = this.F();
		if ((this.j & 1) != 0) {
			output.X(33, this.k);
		}
		if ((this.j & 2) != 0) {
			output.h0(34, this.l);
		}
		if ((this.j & 4) != 0) {
			output.k0(35, this.G());
		}
		writer.i(999, output);
		for (int index = 0; index < this.n.size(); index++) {
			output.k0(999, (zz0) this.n.get(index));
		}
		writer.i(536870912, output);
		this.g.g(output);
	}

	@Override
	public final MessageDescriptor h() {
		return j00.q0;
	}

	@Override
	public final int hashCode() {
		int cached = this.e;
		if (cached != 0) {
			return cached;
		}
		// Each present field mixes in its number through ra1.d before its value. A computed hash
		// of 0 is not treated as cached and is recomputed on every call.
		int hash = j00.q0.hashCode() + 779;
		if ((this.j & 1) != 0) {
			hash = ra1.d(hash, 37, 33, 53) + so0.a(this.k);
		}
		if (this.I()) {
			hash = ra1.d(hash, 37, 34, 53) + this.l;
		}
		if (this.H()) {
			hash = ra1.d(hash, 37, 35, 53) + this.G().hashCode();
		}
		if (this.n.size() > 0) {
			hash = ra1.d(hash, 37, 999, 53) + this.n.hashCode();
		}
		hash = d0.r(hash, this.i.d()) * 29;
		this.e = this.g.hashCode() + hash;
		return this.e;
	}

	@Override
	public final g0 n() {
		return q;
	}

	@Override
	public final boolean o() {
		// 1 means initialized, 0 means not, and -1 means not yet checked.
		byte state = this.memoizedIsInitialized;
		if (state == 1) {
			return true;
		}
		if (state == 0) {
			return false;
		}
		// Field 35 is checked only when present, each list entry must report o() true, and
		// this.i.g() must hold.
		if (this.H() && !this.G().o()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		for (int index = 0; index < this.n.size(); index++) {
			if (!((i00) this.n.get(index)).o()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}
		if (!this.i.g()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final b0 s() {
		return p.d();
	}

	@Override
	public final b0 t(cs0 parent) {
		hz builder = new hz(parent);
		// A builder made for a parent starts with l at 0 and an empty list o.
		builder.l = 0;
		builder.o = Collections.EMPTY_LIST;
		return builder;
	}

	@Override
	public final b0 u() {
		return this.d();
	}

	@Override
	public final ah0 z() {
		ah0 table = j00.r0;
		// Registers the MethodOptions and hz classes on table r0 on each call before returning it.
		table.a(MethodOptions.class, hz.class);
		return table;
	}

	@Override
	public final MethodOptions a() {
		return p;
	}

	static {
		// The default instance has no bits set, an empty list and memoizedIsInitialized = -1, so
		// its first o() call evaluates.
		bo1.a("MethodOptions");
		MethodOptions instance = new MethodOptions();
		instance.k = false;
		instance.memoizedIsInitialized = -1;
		instance.l = 0;
		instance.n = Collections.EMPTY_LIST;
		p = instance;
		q = new gz();
	}

	public MethodOptions() {
		this.memoizedIsInitialized = -1;
	}

	public MethodOptions(ng0 builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
	}
}
