/*
 * Static helpers for rendering, pointer input, math, text layout, a database query and coroutines.
 * The two render methods follow one pattern. Each builds a flag word from per-argument checks on
 * the composer, opens nested nodes with the same Y, k-or-i0 and bp0.y sequence, and finally hands
 * the scope from composer.r() a new object holding the original arguments. The pointer helpers
 * read the h and d flags and the packed positions of an lf1 change and feed per-axis sample
 * arrays. fitPolynomial relies on dotProduct for its small least-squares fit, and cacheTextLayout
 * keeps its last result in i01.h.
 */
package unnamed;

import com.ralnolor.mentalmath.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class CommonUtils {

  public static boolean debugEnabled;
  public static Method lookupMethod;
  public static final int NO_FLAGS = 0;
  public static final int NO_STYLE = 0;
  public static final int NO_OPTIONS = 0;
  public static final long UNSPECIFIED_SIZE = Long.MIN_VALUE;

  /**
   * The caller's word i is widened with one bit pair per argument, each in its own 3-bit slot,
   * taking the higher value when the composer's check on that argument returns true: elevation
   * adds 4 or 2, relativeElevation 32 or 16, and so on up to h with 131072 or 65536.
   */
  public static final void renderSurface(int elevation, long relativeElevation, boolean enabled, wd0 content, float w, float h, eg0 composer, int i) {
    content.getClass();
    composer.W(-309464092);
    int i2 = i | (composer.d(elevation) ? 4 : 2) | (composer.e(relativeElevation) ? 32 : 16)
        | (composer.g(enabled) ? 256 : 128) | (composer.h(content) ? 2048 : 1024)
        | (composer.c(w) ? 16384 : 8192) | (composer.c(h) ? 131072 : 65536);
    // The body is emitted only when composer.N returns true, given bit 0 of i2 and whether the
    // masked pair bits differ from the fixed value; otherwise composer.Q is called instead.
    if (composer.N(i2 & 1, (i2 & 0x12493) != 74898)) {
      tn1 shape = un1.a;
      // The flag i2 >> 9 & 0xe moves content's pair into the lowest slot, so 2048 becomes 4 and
      // 1024 becomes 2, and it is then combined with the fixed bits 0x30c00000.
      lj1.c(
        content,
        ew1.d(w),
        false,
        shape,
        null,
        null,
        new ub1(0.0f, 0.0f, 0.0f, 0.0f),
        null,
        wv.A(52029940, new va1(h, elevation, relativeElevation, enabled), composer),
        composer,
        i2 >> 9 & 0xe | 0x30c00000,
        372
      );
    } else {
      composer.Q();
    }
    // In both branches, a scope returned by composer.r() receives a wa1 built from all six
    // arguments and the unmodified i, not i2.
    vj1 scope = composer.r();
    if (scope != null) {
      scope.d = new wa1(elevation, relativeElevation, enabled, content, w, h, i);
    }
  }

  /**
   * Lays out one row. First comes a question box showing the operands both inline and stacked.
   * Then comes a box holding "=", a jp0.c element sized 8.0F and the answer box with the label.
   * Each node is opened by the same Y, k-or-i0 and setter sequence and closed by composer.p(true).
   */
  public static final void renderLabel(int xLeft, int yLeft, String xText, String label, long fontSize, float height, nh1 textAlign, sm0 relativeWidth, ld0 labelAlignment, wd0 onClick, wd0 onLongClick, eg0 composer, int i) {
    label.getClass();
    textAlign.getClass();
    relativeWidth.getClass();
    labelAlignment.getClass();
    onClick.getClass();
    onLongClick.getClass();
    composer.W(153884636);
    // Enum arguments contribute their ordinal rather than the object, so textAlign's pair (524288
    // or 1048576) depends on its position in the enum.
    int i2 = i | (composer.d(xLeft) ? 4 : 2) | (composer.d(yLeft) ? 32 : 16) | (composer.f(xText) ? 256 : 128)
        | (composer.f(label) ? 2048 : 1024) | (composer.e(fontSize) ? 16384 : 8192)
        | (composer.c(height) ? 131072 : 65536) | (composer.d(textAlign.ordinal()) ? 1048576 : 524288);
    i2 |= composer.d(relativeWidth.ordinal()) ? 8388608 : 4194304;
    i2 |= composer.d(labelAlignment.ordinal()) ? 67108864 : 33554432;
    i2 |= composer.h(onClick) ? 536870912 : 268435456;
    int i3;
    // onLongClick's pair goes into a separate word i3, because ten 3-bit slots after bit 0 already
    // fill i2 up to bit 30 and an eleventh would need bit 31 and beyond.
    if (composer.h(onLongClick)) {
      i3 = 4;
    } else {
      i3 = 2;
    }
    // The i3 & 3 test lets a true check on onLongClick alone (i3 == 4) force the body even when
    // every pair in i2 matches the fixed value.
    if (composer.N(i2 & 1, (i2 & 0x12492493) != 306783378 || (i3 & 3) != 2)) {
      ge rowAlignment = m3.s;
      cl rowPolicy = al.a(eb.c, rowAlignment, composer, 48);
      int hashCode = Long.hashCode(composer.T);
      zd1 localMap = composer.l();
      q01 modifier = q01.a;
      t01 rowModifier = lj1.B(composer, modifier);
      dn.c.getClass();
      // Node opening: composer.k() runs when composer.S is true and composer.i0() otherwise. Then
      // the policy, local map, hash of composer.T and modifier are applied through the m3 setters.
      // The three nested boxes below repeat this, using ra1.t for the hash step.
      composer.Y();
      if (composer.S) {
        composer.k();
      } else {
        composer.i0();
      }
      ll setPolicy = m3.B;
      bp0.y(setPolicy, composer, rowPolicy);
      ll setLocalMap = m3.A;
      bp0.y(setLocalMap, composer, localMap);
      Integer compoundKey = hashCode;
      ll setCompoundKey = m3.C;
      bp0.y(setCompoundKey, composer, compoundKey);
      bp0.w(composer);
      ll setModifier = m3.z;
      bp0.y(setModifier, composer, rowModifier);
      long textColor = ((ok) composer.j(qk.a)).b;
      String leftText = String.valueOf(xLeft);
      String rightText = String.valueOf(yLeft);
      // The padding width comes from the longer operand. With 7 and 123, width is 3, so the first
      // line is padded to 4 characters and the second to 3 after xText.
      int width = Math.max(leftText.length(), rightText.length());
      // Operands right-aligned above each other, the operator in front of the second one
      String stackedText = t02.T(leftText, width + 1, ' ') + "\n" + xText + t02.T(rightText, width, ' ');
      String inlineText = xLeft + " " + xText + " " + yLeft;
      pl1[] fonts = {lj1.g(R.font.roboto_mono_regular_mental_math, cd0.i)};
      ec0 monoFamily = new ec0(Objects.requireNonNull(Arrays.asList(fonts)));
      ie boxAlignment = m3.j;
      t01 questionModifier = ui2.m(ew1.b(modifier, o52.c(fontSize) * 2.5F), un1.a(16.0F));
      // i4 is 1 when onLongClick's check was true (i3 low bits equal 4). The e61 handler is
      // rebuilt only then or when composer.K returns the jn.a marker; otherwise the stored one is
      // reused.
      int i4 = (i3 & 0xe) == 4 ? 1 : 0;
      Object longClickHandler = composer.K();
      fq1 empty = jn.a;
      if (i4 != 0 || longClickHandler == empty) {
        longClickHandler = new e61(onLongClick, (byte) 3);
        composer.f0(longClickHandler);
      }
      t01 clickableQuestion = ui2.l(questionModifier, false, (wd0) longClickHandler, 15);
      dz0 questionPolicy = ye.c(boxAlignment, false);
      int hashCode2 = Long.hashCode(composer.T);
      zd1 localMap2 = composer.l();
      t01 questionBoxModifier = lj1.B(composer, clickableQuestion);
      composer.Y();
      if (composer.S) {
        composer.k();
      } else {
        composer.i0();
      }
      bp0.y(setPolicy, composer, questionPolicy);
      bp0.y(setLocalMap, composer, localMap2);
      ra1.t(hashCode2, composer, setCompoundKey, composer);
      bp0.y(setModifier, composer, questionBoxModifier);
      ld0 vertical = ld0.VERTICAL;
      // The two dk.f calls get opposite values: with labelAlignment VERTICAL the inline text gets
      // 0 and the stacked text 1, and any other value swaps them.
      t01 inlineModifier = dk.f(modifier, labelAlignment == vertical ? 0.0F : 1.0F);
      v32 align = new v32(3);
      // i2 >> 9 & 0x70 moves fontSize's pair from 8192/16384 down to 16/32, while i2 & 0xe000
      // keeps that same pair at its original position.
      int i5 = i2 >> 9;
      int i6 = i5 & 0x70;
      int i7 = i2 & 0xe000;
      u42.b(inlineText, inlineModifier, textColor, fontSize, null, null, 0L, align, fontSize, 0, false, 0, 0, null, composer, i7, i6, 259048);
      u42.b(stackedText, dk.f(modifier, labelAlignment == vertical ? 1.0F : 0.0F), textColor, fontSize, null, monoFamily, 0L, new v32(3), fontSize, 0, false, 0, 0, null, composer, i7, i6, 258920);
      // Closes only the question box; the row stays open.
      composer.p(true);
      // The "=" box height adds 1.2 times o52.c(fontSize) to the caller's height. The answer box
      // below is opened inside this box, not beside it, because this box is closed only at the
      // end.
      t01 equalsModifier = ew1.g(modifier, height + (float) (o52.c(fontSize) * 1.2));
      ie contentAlignment = m3.i;
      dz0 equalsPolicy = ye.c(contentAlignment, false);
      int hashCode3 = Long.hashCode(composer.T);
      zd1 localMap3 = composer.l();
      t01 equalsBoxModifier = lj1.B(composer, equalsModifier);
      composer.Y();
      if (composer.S) {
        composer.k();
      } else {
        composer.i0();
      }
      bp0.y(setPolicy, composer, equalsPolicy);
      bp0.y(setLocalMap, composer, localMap3);
      ra1.t(hashCode3, composer, setCompoundKey, composer);
      bp0.y(setModifier, composer, equalsBoxModifier);
      u42.b("=", null, textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i7 | 6, 0, 262122);
      jp0.c(composer, ew1.g(modifier, 8.0F));
      t01 answerWidth = ew1.g(lj1.n(boxAlignment), height);
      ib2.j(fontSize);
      t01 answerModifier = ui2.m(ew1.b(answerWidth, o52.c(ib2.I(o52.c(fontSize) * 1.6F, fontSize & 0xff00000000L))), un1.a(16.0F));
      // i8 is 1 only when onClick's check set the higher bit of its pair (536870912), so the e61
      // wrapper around onClick is rebuilt only then or when nothing is stored yet.
      int i8 = (i2 & 0x70000000) == 536870912 ? 1 : 0;
      Object clickHandler = composer.K();
      if (i8 != 0 || clickHandler == empty) {
        clickHandler = new e61(onClick, (byte) 4);
        composer.f0(clickHandler);
      }
      t01 clickableAnswer = ui2.l(answerModifier, false, (wd0) clickHandler, 15);
      // The non-short-circuit | always calls composer.e(textColor), even when relativeWidth's
      // higher pair bit (8388608) already forces a new kh2.
      boolean changed = composer.e(textColor) | (i2 & 0x1c00000) == 8388608;
      Object drawHandler = composer.K();
      if (changed || drawHandler == empty) {
        drawHandler = new kh2(textColor, relativeWidth, (byte) 2);
        composer.f0(drawHandler);
      }
      t01 decoratedAnswer = qy0.x(clickableAnswer, (he0) drawHandler);
      dz0 answerPolicy = ye.c(contentAlignment, false);
      int hashCode4 = Long.hashCode(composer.T);
      zd1 localMap4 = composer.l();
      t01 answerBoxModifier = lj1.B(composer, decoratedAnswer);
      composer.Y();
      if (composer.S) {
        composer.k();
      } else {
        composer.i0();
      }
      bp0.y(setPolicy, composer, answerPolicy);
      bp0.y(setLocalMap, composer, localMap4);
      ra1.t(hashCode4, composer, setCompoundKey, composer);
      bp0.y(setModifier, composer, answerBoxModifier);
      // Label colour is chosen by textAlign ordinal: 0 uses q52.c, 1 uses q52.d, and 2 keeps the
      // colour read from qk.a. Any other ordinal calls ya.c and returns at once, before the label,
      // the closing calls and the scope update.
      switch (textAlign.ordinal()) {
        case 0:
          textColor = q52.c;
          break;
        case 1:
          textColor = q52.d;
          break;
        case 2:
          break;
        default:
          ya.c();
          return;
      }
      // i5 & 0xe moves label's pair from 1024/2048 down to 2/4, combined with fontSize's pair kept
      // in i7.
      u42.b(label, lj1.n(boxAlignment), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i5 & 0xe | i7, 0, 262120);
      // These three calls close, from inside out, the answer box, the "=" box and the row.
      composer.p(true);
      composer.p(true);
      composer.p(true);
    } else {
      composer.Q();
    }
    vj1 scope = composer.r();
    if (scope != null) {
      scope.d = new jh1(xLeft, yLeft, xText, label, fontSize, height, textAlign, relativeWidth, labelAlignment, onClick, onLongClick, i);
    }
  }

  /**
   * Finds the first js1 node reachable from nodeCoordinator.H.f. It wraps that node's e, z, the
   * coordinator and its u() configuration (a new hs1 when that is null) into an ls1. When no js1
   * is found, semanticsNode stays null and getClass() throws NullPointerException.
   */
  public static final ls1 obtainNodeCoordinator(zs0 nodeCoordinator, boolean z) {
    s01 f = nodeCoordinator.H.f;
    s01 semanticsNode = null;
    // The outer walk follows j links only while each node's h has bit 8; a node whose own g lacks
    // bit 8 is passed over without being searched.
    if ((f.h & 8) != 0) {
      search:
      while (f != null) {
        if ((f.g & 8) != 0) {
          s01 current = f;
          h31 stack = null;
          while (current != null) {
            if (current instanceof js1) {
              semanticsNode = current;
              break search;
            }
            // An iv node is searched through its child list (t, then j links). A single matching
            // child replaces current directly. A second match pushes current and each later match
            // onto an h31 stack created with room for 16.
            if ((current.g & 8) != 0 && (current instanceof iv)) {
              int matches = 0;
              for (s01 child = ((iv) current).t; child != null; child = child.j) {
                if ((child.g & 8) != 0) {
                  matches++;
                  if (matches == 1) {
                    current = child;
                  } else {
                    if (stack == null) {
                      stack = new h31(new s01[16]);
                    }
                    if (current != null) {
                      stack.b(current);
                      current = null;
                    }
                    stack.b(child);
                  }
                }
              }
              // With exactly one match, continue examines that child next without the stack; with
              // zero or several matches, the next node comes from ch2.w(stack).
              if (matches == 1) {
                continue;
              }
            }
            current = ch2.w(stack);
          }
        }
        if ((f.h & 8) == 0) {
          break;
        }
        f = f.j;
      }
    }
    semanticsNode.getClass();
    s01 outerNode = semanticsNode.e;
    hs1 config = nodeCoordinator.u();
    if (config == null) {
      config = new hs1();
    }
    ls1 node = new ls1(outerNode, z, nodeCoordinator, config);
    return node;
  }

	/**
	 * A fresh start clears both axes' arrays through rb.N and zeroes their counts and c. A change
	 * that is not coasting adds every historical (a, e) sample and then the current (uptime, n).
	 */
	public static final void updateVelocityTracker(ay1 tracker, lf1 change) {
        vx0 velocityTracker = (vx0) tracker.f;
        gc2 secondAxis = velocityTracker.b;
        gc2 firstAxis = velocityTracker.a;
        boolean freshStart = isFreshStart(change);
        long uptime = change.b;
        if (freshStart) {
            os[] firstSamples = firstAxis.d;
            rb.N(0, firstSamples.length, null, firstSamples);
            firstAxis.e = 0;
            os[] secondSamples = secondAxis.d;
            rb.N(0, secondSamples.length, null, secondSamples);
            secondAxis.e = 0;
            velocityTracker.c = 0L;
        }
        if (!isCoasting(change)) {
            List history = change.b();
            int size = history.size();
            for (int index = 0; index < size; ++index) {
                ui0 historical = (ui0) history.get(index);
                velocityTracker.a(historical.a, x71.e(historical.e, 0L));
            }
            velocityTracker.a(uptime, x71.e(change.n, 0L));
        }
        // Drop stale samples when the pointer was lifted after a pause
        if (isCoasting(change) && (uptime - velocityTracker.c) > 40L) {
            os[] firstSamples = firstAxis.d;
            rb.N(0, firstSamples.length, null, firstSamples);
            firstAxis.e = 0;
            os[] secondSamples = secondAxis.d;
            rb.N(0, secondSamples.length, null, secondSamples);
            secondAxis.e = 0;
            velocityTracker.c = 0L;
        }
        // c is written after the pause test, so the gap is measured from the previous change. With
        // c at 1000, a coasting change at 1050 (gap 50 > 40) clears the samples, while one at 1030
        // keeps them.
        velocityTracker.c = uptime;
    }

  /**
   * A given function1 takes precedence and its k result is appended. Without it, null and
   * CharSequence values use append(CharSequence), so null is written as "null"; a Character is
   * appended as one char, and anything else through toString().
   */
  public static void appendValue(StringBuilder sb, Object obj, he0 function1) throws IOException {
    if (function1 != null) {
      ((Appendable) sb).append((CharSequence) function1.k(obj));
      return;
    }
    if (obj == null ? true : obj instanceof CharSequence) {
      ((Appendable) sb).append((CharSequence) obj);
    } else if (obj instanceof Character) {
      ((Appendable) sb).append(((Character) obj).charValue());
    } else {
      String str2 = obj.toString();
      ((Appendable) sb).append((CharSequence) str2);
    }
  }

  /**
   * Does nothing when holder has no entry under the tag key or the entry's g flag is set.
   * Otherwise it calls handle.j(shape, lifecycle). Then shape.I() runs at once if the state is
   * INITIALIZED or at least STARTED; in every other state an ru wrapping lifecycle and shape is
   * added to lifecycle instead.
   */
  public static final void observeLifecycle(hd2 holder, a4 shape, mu0 lifecycle) {
    shape.getClass();
    lifecycle.getClass();
    vo1 handle = (vo1) holder.d("androidx.lifecycle.savedstate.vm.tag");
    if (handle != null) {
      if (!handle.g) {
        handle.j(shape, lifecycle);
        bu0 state = lifecycle.i;
        if (state == bu0.INITIALIZED || state.compareTo(bu0.STARTED) >= 0) {
          shape.I();
        } else {
          lifecycle.a(new ru(lifecycle, shape, (byte) 1));
        }
      }
    }
  }

  /**
   * isFreshStart needs d without h and isCoasting needs h without d, so the two never hold
   * together; isSettling is isCoasting plus change.c() being false.
   */
  public static final boolean isFreshStart(lf1 change) {
    return !change.h && change.d;
  }

  public static final boolean isSettling(lf1 change) {
    return !change.c() && change.h && !change.d;
  }

  public static final boolean isCoasting(lf1 change) {
    return change.h && !change.d;
  }

  /**
   * Bits 8 and 0x10 of i discard function0 and function1. The um, built on the tm found in
   * builder.f by class, gets function0 in both h and j and function1 in both i and k, and its a()
   * result is appended to builder.g.
   */
  public static void addSemanticAction(p41 builder, String str, he0 function0, n51 function1, im content, int i) {
    if ((i & 8) != 0) {
      function0 = null;
    }
    if ((i & 0x10) != 0) {
      function1 = null;
    }
    r51 provider = builder.f;
    provider.getClass();
    tm navigator = (tm) provider.b(yn0.v(tm.class));
    um destination = new um(navigator, str, content);
    destination.h = function0;
    destination.i = function1;
    destination.j = function0;
    destination.k = function1;
    builder.g.add(destination.a());
  }

  /**
   * Iterates over fArr's length, so fArr2 must be at least as long; for example, {1, 2} and {3, 4}
   * give 3 + 8 = 11.
   */
  public static final float dotProduct(float[] fArr, float[] fArr2) {
    int length = fArr.length;
    float sum = 0.0F;
    for (int index = 0; index < length; index++) {
      sum += fArr[index] * fArr2[index];
    }
    return sum;
  }

	/**
	 * Checks two cache levels in turn: the caller's previous layout, then the shared i01.h. A
	 * level is reused only when direction and fontResolver are the same objects, jp0.y's resolved
	 * style is equal, and density.l() matches; density.g() is never compared. A miss builds a new
	 * i01 and stores it in i01.h.
	 */
	public static i01 cacheTextLayout(i01 previous, js0 direction, m52 style, qv density, zb0 fontResolver) {
        if (previous != null && direction == previous.a && jp0.y(style, direction).equals(previous.b) && density.l() == previous.c.e && fontResolver == previous.d) {
            return previous;
        }
        i01 last = i01.h;
        if (last != null && direction == last.a && jp0.y(style, direction).equals(last.b) && density.l() == last.c.e && fontResolver == last.d) {
            return last;
        }
        m52 resolvedStyle = jp0.y(style, direction);
        float densityValue = density.l();
        float f = density.g();
        tv densityCopy = new tv(densityValue, f);
        return i01.h = new i01(direction, resolvedStyle, densityCopy, fontResolver);
    }

  /**
   * Reads the single value of SQLite's changes(), the row count of the most recent modifying
   * statement on this connection. wv.o receives the statement together with the thrown error, or
   * with null after success, and the long is narrowed to int.
   */
  public static final int countChanges(co1 connection) {
    connection.getClass();
    eo1 statement = connection.D("SELECT changes()");
      long l;
      try {
          statement.z();
          l = statement.getLong(0);
      } catch (Throwable e) {
          try {
              throw e;
          } finally {
              wv.o(statement, e);
          }
      }
      wv.o(statement, null);
    return (int) l;
  }

  /**
   * Maps a single-bit type to its bit position, for example 64 to 6 and 512 to 9. Zero, combined
   * bits such as 3 and values above 512 go to ya.f with the type in the message, and 0 is returned
   * if that call returns.
   */
  public static int typeToIndex(int type) {
    if (type == 1) {
      return 0;
    }
    if (type == 2) {
      return 1;
    }
    if (type == 4) {
      return 2;
    }
    if (type == 8) {
      return 3;
    }
    if (type == 16) {
      return 4;
    }
    if (type == 32) {
      return 5;
    }
    if (type == 64) {
      return 6;
    }
    if (type == 128) {
      return 7;
    }
    if (type == 256) {
      return 8;
    }
    if (type == 512) {
      return 9;
    }
    ya.f(ra1.j("type needs to be >= FIRST and <= LAST, type=", type));
    return 0;
  }

  /**
   * Unpacks the float position from velocity.c and the int bounds from j (high half first), and
   * widens the bounds by crossSlop only when velocity.i is 1; for any other i the slop is
   * multiplied by 0. With width 100 and slopX 8, x = 105 is inside and 109 outside; with the slop
   * zeroed, 101 is outside.
   */
  public static final boolean isOutsideBounds(lf1 velocity, long j, long crossSlop) {
    int scaleFactor = velocity.i == 1 ? 1 : 0;
    long position = velocity.c;
    float positionX = Float.intBitsToFloat((int) (position >> 32));
    float positionY = Float.intBitsToFloat((int) (position & 4294967295L));
    float slopX = Float.intBitsToFloat((int) (crossSlop >> 32)) * scaleFactor;
    float slopY = Float.intBitsToFloat((int) (crossSlop & 4294967295L)) * scaleFactor;
    return positionX > ((float) ((int) (j >> 32)) + slopX) | positionX < (-slopX) | positionY < (-slopY) | positionY > (((float) ((int) (j & 4294967295L))) + slopY);
  }

  /**
   * A factor of 1 or more, or NaN, returns value unchanged; a smaller factor such as 0.5 passes
   * kk.c(value) * 0.5 to kk.b together with the original value.
   */
  public static final long scaleSize(float scaleFactor, long value) {
    if (Float.isNaN(scaleFactor) || scaleFactor >= 1.0f) {
      return value;
    }

    return kk.b(kk.c(value) * scaleFactor, value);
  }

  /**
   * Walks j links starting after hv1's e node and returns the first node whose g shares a bit with
   * i. It returns null when the first node's h has no bit of i, or when a node with g bit 2 is
   * reached first, even one that would also match.
   */
  public static final s01 findAncestorWithMask(hv hv1, int i) {
    s01 node = ((s01) hv1).e.j;
    if (node == null || (node.h & i) == 0) {
      return null;
    }

    while (node != null) {
      int g = node.g;
      if ((g & 2) != 0) {
        return null;
      }

      if ((g & i) != 0) {
        return node;
      }

      node = node.j;
    }

    return null;
  }

  /**
   * Fits weights against values by least squares with a polynomial of degree min(2, count - 1),
   * storing the factor of values^k in coefficients[k]. weights needs count entries and
   * coefficients degree + 1. For example, values {0, 1, 2} with weights {1, 3, 5} give {1, 2, 0}.
   */
  public static final void fitPolynomial(float[] values, float[] weights, int count, float[] coefficients) {
    if (count == 0) {
      jm0.a("At least one point must be provided");
    }

    int degree = 2;
    // count 1 gives degree 0, count 2 gives degree 1, and three or more points give degree 2.
    if (2 >= count) {
      degree = count - 1;
    }

    int rowCount = degree + 1;
    float[][] basis = new float[rowCount][];
    for (int row = 0; row < rowCount; row++) {
      basis[row] = new float[count];
    }

    // Row k holds values[b]^k, so values {1, 2, 3} give rows {1, 1, 1}, {1, 2, 3} and {1, 4, 9}.
    for (int b = 0; b < count; b++) {
      basis[0][b] = 1.0f;
      for (int basisRow = 1; basisRow < rowCount; basisRow++) {
        basis[basisRow][b] = basis[basisRow - 1][b] * values[b];
      }
    }

    float[][] orthoBasis = new float[rowCount][];
    for (int row = 0; row < rowCount; row++) {
      orthoBasis[row] = new float[count];
    }

    float[][] transform = new float[rowCount][];
    for (int row = 0; row < rowCount; row++) {
      transform[row] = new float[rowCount];
    }

    // Gram-Schmidt orthonormalisation of the basis rows
    for (int aIt = 0; aIt < rowCount; aIt++) {
      float[] aIt2 = orthoBasis[aIt];
      float[] rValue = basis[aIt];
      rValue.getClass();
      aIt2.getClass();
      System.arraycopy(rValue, 0, aIt2, 0, count);
      for (int oIt = 0; oIt < aIt; oIt++) {
        float[] oArr1 = orthoBasis[oIt];
        float projection = dotProduct(aIt2, oArr1);
        for (int wIt = 0; wIt < count; wIt++) {
          aIt2[wIt] = aIt2[wIt] - (oArr1[wIt] * projection);
        }
      }

      float norm = (float) Math.sqrt(dotProduct(aIt2, aIt2));
      // The floor keeps 1 / norm finite when a row depends on earlier ones, for example when all
      // values are equal.
      if (norm < 1.0E-6f) {
        norm = 1.0E-6f;
      }

      float scale = 1.0f / norm;
      for (int jIt = 0; jIt < count; jIt++) {
        aIt2[jIt] = aIt2[jIt] * scale;
      }

      float[] aIt3 = transform[aIt];
      for (int cIt = 0; cIt < rowCount; cIt++) {
        float zValue = 0.0f;
        // transform[a][c] holds the coordinate of basis row c along orthonormal row a, and is left
        // zero below the diagonal.
        if (cIt >= aIt) {
          zValue = dotProduct(aIt2, basis[cIt]);
        }

        aIt3[cIt] = zValue;
      }
    }

    // Back substitution on the upper triangular transform
    for (int dIt = degree; dIt > -1; dIt--) {
      // Solves transform · coefficients = orthoBasis · weights from the highest degree down, so
      // every coefficients[eIt] read here was computed in an earlier pass.
      float yValue = dotProduct(orthoBasis[dIt], weights);
      float[] tArr = transform[dIt];
      for (int eIt = degree; eIt >= dIt + 1; eIt--) {
        yValue -= tArr[eIt] * coefficients[eIt];
      }

      coefficients[dIt] = yValue / tArr[dIt];
    }

  }

  /**
   * Returns x71.d of the current position c and the previous position g; when z is false, a change
   * whose c() is true gives 0 instead.
   */
  public static final long computeRemainingDistance(lf1 change, boolean z) {
    long previousPosition = change.g;
    long delta = x71.d(change.c, previousPosition);
    if (z) {
      return delta;
    }

    boolean consumed = change.c();
    if (consumed) {
      return 0L;
    }

    return delta;
  }

  /**
   * Runs block directly with receiver and scope, turning a thrown error into sl(e, false). A
   * COROUTINE_SUSPENDED result is returned as is. Otherwise scope.W decides: lj1.n also yields
   * COROUTINE_SUSPENDED, an sl rethrows its a, and any other state passes through lj1.O.
   */
  public static final Object startCoroutineUndispatched(eq1 scope, eq1 receiver, le0 block) {
    Object result;
    try {
      p82.N(2, block);
      result = block.g(receiver, scope);
    } catch (Throwable e) {
      result = new sl(e, false);
    }
    Object suspended = zq.COROUTINE_SUSPENDED;
    if (result != suspended) {
      Object state = scope.W(result);
      if (state == lj1.n) {
        return suspended;
      }

      if (state instanceof sl) {
        throw sneakyThrow(((sl) state).a);
      }

      return lj1.O(state);
    }

    return suspended;
  }

  /**
   * Multiplies two packed float pairs component by component, so (2, 3) and (4, 0.5) give (8,
   * 1.5); the low half is masked so its sign bit cannot spread into the high half.
   */
  public static final long multiplyPairs(long first, long second) {
    float x = Float.intBitsToFloat((int) (second >> 32)) * Float.intBitsToFloat((int) (first >> 32));
    float y = Float.intBitsToFloat((int) (second & 4294967295L)) * Float.intBitsToFloat((int) (first & 4294967295L));
    return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
  }

  /**
   * Each 32-bit half is read as an int and converted to float by value, not reinterpreted, so the
   * pair (3, -2) becomes (3.0f, -2.0f).
   */
  public static final long toRawBits(long value) {
    return (((long) Float.floatToRawIntBits((int) (value >> 32))) << 32) | (((long) Float.floatToRawIntBits((int) (value & 4294967295L))) & 4294967295L);
  }

  public static final void throwUnsupported() {
    throw new UnsupportedOperationException();
  }

  /**
   * Works on each 3-bit group separately. The lowest bit is kept, the middle bit is set if either
   * upper bit was, and the top bit only if both were, so 100 becomes 010 while 110 stays 110; bits
   * 30 and 31 pass unchanged.
   */
  public static final int shuffleBits(int bits) {
    int lowBits = 0x12492492 & bits;
    int highBits = 0x24924924 & bits;
    return (bits & 0xc9249249) | ((highBits >> 1) | lowBits) | ((lowBits << 1) & highBits);
  }

  /**
   * Returns pa2.a without suspending when the continuation from bp0.r(frame) is not a y10.
   * Otherwise it sets that continuation's j to unit and g to 1 and hands it to its dispatcher:
   * with the plain context when dispatcher.G(context) is true, or with an ni2 element added when
   * it is false. It then returns COROUTINE_SUSPENDED.
   */
  public static final Object suspendAndYield(kq frame) {
    pq context = frame.d();
    ib2.o(context);
    jq continuation = bp0.r(frame);
    y10 dispatched = continuation instanceof y10 ? (y10) continuation : null;
    zq suspended = zq.COROUTINE_SUSPENDED;
    pa2 unit = pa2.a;
    if (dispatched == null) {
      return unit;
    }

    rq dispatcher = dispatched.h;
    if (dispatcher.G(context)) {
      dispatched.j = unit;
      dispatched.g = 1;
      dispatcher.F(context, dispatched);
    } else {
      pq yieldContext = context.m(new ni2(ni2.f));
      dispatched.j = unit;
      dispatched.g = 1;
      dispatcher.F(yieldContext, dispatched);
    }
    return suspended;
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The declared RuntimeException is never produced; the return type only lets callers write
    // throw sneakyThrow(...).
    throw (T) thrown;
  }
}
