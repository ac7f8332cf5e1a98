/*
 * Builds the descriptor of one message type from its proto kw. The main constructor creates oneof,
 * nested-type, enum, field and extension descriptors, a field array ordered by number, each
 * oneof's member list and sorted range bounds, then registers itself in the file's m. validate and
 * resolveFeatures run afterwards and recurse into nested types. The second constructor makes a
 * placeholder type inside a new placeholder file.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MessageDescriptor extends x00 {
	public volatile cz options;
	public final kw proto;
	public final String fullName;
	public final MessageDescriptor[] nestedTypes;
	public final n00[] enumTypes;
	public final t00[] fields;
	public final t00[] fieldsByNumber;
	public final t00[] extensions;
	public final z00[] oneofs;
	public final int realOneofCount;
	public final x00 parent;
	public final int[] rangeStarts;
	public final int[] rangeEnds;

	public MessageDescriptor(kw proto, u00 file, MessageDescriptor parentType) throws l00 {
		// A top-level type's parent is the file and a nested type's is the enclosing message, so
		// c() on either reaches the file.
		if (parentType == null) {
			this.parent = file;
		} else {
			this.parent = parentType;
		}
		this.proto = proto;
		this.fullName = b10.b(file, parentType, proto.D());
		this.oneofs = proto.p.size() > 0 ? new z00[proto.p.size()] : b10.g;
		int rangeIndex = 0;
		for (int index = 0; index < proto.p.size(); index++) {
			this.oneofs[index] = new z00((mz) proto.p.get(index), this, index);
		}
		this.nestedTypes = proto.m.size() > 0 ? new MessageDescriptor[proto.m.size()] : b10.c;
		for (int index = 0; index < proto.m.size(); index++) {
			this.nestedTypes[index] = new MessageDescriptor((kw) proto.m.get(index), file, this);
		}
		this.enumTypes = proto.n.size() > 0 ? new n00[proto.n.size()] : b10.e;
		for (int index = 0; index < proto.n.size(); index++) {
			this.enumTypes[index] = new n00((rw) proto.n.get(index), file, this);
		}
		this.fields = proto.k.size() > 0 ? new t00[proto.k.size()] : b10.d;
		boolean sorted = true;
		for (int index = 0; index < proto.k.size(); index++) {
			this.fields[index] = new t00((fy) proto.k.get(index), file, this, index, false);
			// Any drop in number g.k between neighbours clears sorted. For numbers 1, 3, 2 the
			// check at index 2 finds 2 < 3, so the fields are cloned and sorted with t00's natural
			// order.
			if (sorted && index > 0) {
				t00[] declared = this.fields;
				if (declared[index].g.k < declared[index - 1].g.k) {
					sorted = false;
				}
			}
		}
		// reuse the declared order when it is already sorted by number
		if (sorted) {
			this.fieldsByNumber = this.fields;
		} else {
			this.fieldsByNumber = (t00[]) this.fields.clone();
			Arrays.sort(this.fieldsByNumber);
		}
		this.extensions = proto.l.size() > 0 ? new t00[proto.l.size()] : b10.d;
		for (int index = 0; index < proto.l.size(); index++) {
			this.extensions[index] = new t00((fy) proto.l.get(index), file, this, index, true);
		}
		for (int index = 0; index < proto.p.size(); index++) {
			z00 oneof = this.oneofs[index];
			// j is read as the member count and k is sized to it. j is then reset to 0 so the next
			// loop can use it as the fill position; members land in declared field order.
			oneof.k = new t00[oneof.j];
			oneof.j = 0;
		}
		for (int index = 0; index < proto.k.size(); index++) {
			t00 field = this.fields[index];
			z00 oneof = field.p;
			if (oneof != null) {
				oneof.k[oneof.j++] = field;
			}
		}
		int syntheticCount = 0;
		for (z00 oneof : this.oneofs) {
			t00[] oneofFields = oneof.k;
			// A oneof with exactly one member whose l is set counts as synthetic, and all
			// synthetic ones must follow the real ones: for the sequence real, synthetic, real,
			// the third throws l00.
			if (oneofFields.length == 1 && oneofFields[0].l) {
				syntheticCount++;
			} else if (syntheticCount > 0) {
				throw new l00(this, "Synthetic oneofs must come last.");
			}
		}
		this.realOneofCount = this.oneofs.length - syntheticCount;
		file.m.b(this);
		if (proto.o.size() > 0) {
			this.rangeStarts = new int[proto.o.size()];
			this.rangeEnds = new int[proto.o.size()];
			for (gw range : (List<gw>) proto.o) {
				this.rangeStarts[rangeIndex] = range.j;
				this.rangeEnds[rangeIndex] = range.k;
				rangeIndex++;
			}
			// Starts and ends are sorted independently, so index i need not pair a start with its
			// own end. Ranges (1, 20) and (5, 10) give starts [1, 5] and ends [10, 20].
			Arrays.sort(this.rangeStarts);
			Arrays.sort(this.rangeEnds);
			return;
		}
		this.rangeEnds = this.rangeStarts = b10.b;
	}

	@Override
	public final u00 c() {
		return this.parent.c();
	}

	@Override
	public final String d() {
		return this.fullName;
	}

	@Override
	public final String e() {
		return this.proto.D();
	}

	@Override
	public final x00 f() {
		return this.parent;
	}

	@Override
	public final d0 i() {
		return this.proto;
	}

	public final void validate() throws l00 {
		for (MessageDescriptor nested : this.nestedTypes) {
			nested.validate();
		}
		for (t00 field : this.fields) {
			o00 numberKey = t00.s;
			field.k();
		}
		// Relies on fieldsByNumber being sorted, so duplicates sit side by side: numbers 1, 2, 2
		// fail at the second 2, and the message names both fields.
		for (int index = 0; index + 1 < this.fieldsByNumber.length; index++) {
			t00 previous = this.fieldsByNumber[index];
			t00 current = this.fieldsByNumber[index + 1];
			if (previous.g.k == current.g.k) {
				throw new l00(current,
						"Field number " + current.g.k + " has already been used in \"" + current.o.fullName
						+ "\" by field \"" + previous.g.G() + "\".");
			}
		}
		for (t00 extension : this.extensions) {
			o00 numberKey = t00.s;
			extension.k();
		}
	}

	public final t00 findFieldByName(String name) {
		// Looks up fullName plus a dot plus name in the file's m with kind 3, so field id of
		// pkg.Msg is looked up as pkg.Msg.id; results that are not a t00 give null.
		x00 descriptor = this.parent.c().m.c(this.fullName + "." + name, 3);
		if (descriptor instanceof t00) {
			return (t00) descriptor;
		}
		return null;
	}

	public final t00 findFieldByNumber(int number) {
		t00[] sortedFields = this.fieldsByNumber;
		// Searches the by-number array through b10.a keyed by t00.s, which depends on that array
		// being sorted.
		return (t00) b10.a(sortedFields, sortedFields.length, t00.s, number);
	}

	public final cz getOptions() {
		// Several threads may each compute resolved, but only the first to reach the lock stores
		// it, and every caller returns the stored value.
		if (this.options == null) {
			cz resolved = this.proto.E();
			// When J() holds, a builder copy drops bit 0x20 of j, field p and nested builder q
			// before rebuilding.
			if (resolved.J()) {
				bz builder = resolved.d();
				builder.j &= ~0x20;
				builder.p = null;
				cs0 nestedBuilder = builder.q;
				if (nestedBuilder != null) {
					nestedBuilder.f = null;
					builder.q = null;
				}
				builder.O();
				resolved = builder.build();
			}
			synchronized (this) {
				if (this.options == null) {
					this.options = resolved;
				}
			}
		}
		return this.options;
	}

	public final void resolveFeatures() {
		// Applies this type's features first, then those of nested types, enums, oneofs, fields
		// and extensions.
		this.h(this.proto.E().G());
		for (MessageDescriptor nested : this.nestedTypes) {
			nested.resolveFeatures();
		}
		for (n00 enumType : this.enumTypes) {
			enumType.l();
		}
		for (z00 oneof : this.oneofs) {
			oneof.h(oneof.g.E().G());
		}
		for (t00 field : this.fields) {
			o00 numberKey = t00.s;
			field.h(field.g.H().H());
		}
		for (t00 extension : this.extensions) {
			o00 numberKey = t00.s;
			extension.h(extension.g.H().H());
		}
	}

	// Builds a placeholder message type that accepts every field number.
	public MessageDescriptor(String fullName) throws l00 {
		int lastDot = fullName.lastIndexOf('.');
		String simpleName;
		String packageName;
		// Splits at the last dot: a.b.Foo gives package a.b and name Foo, and a name without dots
		// gets an empty package.
		if (lastDot != -1) {
			simpleName = fullName.substring(lastDot + 1);
			packageName = fullName.substring(0, lastDot);
		} else {
			packageName = "";
			simpleName = fullName;
		}
		dw messageBuilder = kw.v.d();
		messageBuilder.j = simpleName;
		messageBuilder.i |= 1;
		messageBuilder.O();
		fw rangeBuilder = gw.n.d();
		rangeBuilder.j = 1;
		rangeBuilder.i |= 1;
		rangeBuilder.O();
		rangeBuilder.k = Integer.MAX_VALUE;
		rangeBuilder.i |= 2;
		rangeBuilder.O();
		gw range = rangeBuilder.f();
		if (!range.o()) {
			throw b0.C(range);
		}
		messageBuilder.S();
		messageBuilder.o.add(range);
		messageBuilder.O();
		kw message = messageBuilder.f();
		if (!message.o()) {
			throw b0.C(message);
		}
		this.proto = message;
		this.fullName = fullName;
		this.nestedTypes = b10.c;
		this.enumTypes = b10.e;
		this.fields = b10.d;
		this.fieldsByNumber = this.fields;
		this.extensions = this.fieldsByNumber;
		this.oneofs = b10.g;
		this.realOneofCount = 0;
		MessageDescriptor[] messageTypes = {this};
		uy fileBuilder = vy.y.d();
		// The file is named after the type, for example a.b.Foo.placeholder.proto, and holds this
		// type as its only message.
		fileBuilder.j = fullName.concat(".placeholder.proto");
		fileBuilder.i |= 1;
		fileBuilder.O();
		fileBuilder.k = packageName;
		fileBuilder.i |= 2;
		fileBuilder.O();
		fileBuilder.U();
		fileBuilder.p.add(this.proto);
		fileBuilder.O();
		vy fileProto = fileBuilder.build();
		this.parent = new u00(packageName, messageTypes, this.enumTypes, fileProto);
		this.rangeStarts = new int[]{((gw) this.proto.o.get(0)).j};
		this.rangeEnds = new int[]{((gw) this.proto.o.get(0)).k};
	}
}
