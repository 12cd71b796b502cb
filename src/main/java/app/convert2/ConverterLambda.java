/*
 * Packs thirty single-argument functions into one Kotlin Function1, and the int fixed at
 * construction picks the branch that invoke runs. Many branches rebuild a value from a List by
 * reading fixed slots, passing each one through a parser field of h_2, casting the result and
 * wrapping the pieces in one object. Other branches set fields on a receiver and return Unit, or
 * return a constant. Cases 18, 20 to 21 and 23 to 28 hand off to getParentView, unwrapContext or
 * findDestination. Those helpers switch on the same id again, so the id alone decides which branch
 * they take.
 */
package app.convert2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandlesVM;

import com.google.android.gms.internal.ads.ub1;

import app.shimmer.wrap.b2_2;

import app.ui.helper.t_2;

import java.util.List;
import java.util.Map;

import jp.r_2;

import app.convert2.b_2;
import app.convert2.e_2;
import app.convert2.h_2;
import app.convert2.i_2;
import app.convert2.j_2;
import app.convert2.l_2;
import app.convert2.m_2;

import p2.v_2;

import w6.a0_2;
import w6.d0_2;
import w6.i0_2;
import w6.v0_2;

import x1.p_2;

/**
 * Single-argument functions sharing one class; {@link #classId} selects the behaviour.
 */
public final class ConverterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * These are shared instances for ids 0 to 29. Ids 0 to 28 have their own case in invoke(), and 29
    * falls to the default branch.
    */
   public static final ConverterLambda CONVERTER_0 = new ConverterLambda(0);
   public static final ConverterLambda CONVERTER_1 = new ConverterLambda(1);
   public static final ConverterLambda CONVERTER_2 = new ConverterLambda(2);
   public static final ConverterLambda CONVERTER_3 = new ConverterLambda(3);
   public static final ConverterLambda CONVERTER_4 = new ConverterLambda(4);
   public static final ConverterLambda CONVERTER_5 = new ConverterLambda(5);
   public static final ConverterLambda CONVERTER_6 = new ConverterLambda(6);
   public static final ConverterLambda CONVERTER_7 = new ConverterLambda(7);
   public static final ConverterLambda CONVERTER_8 = new ConverterLambda(8);
   public static final ConverterLambda CONVERTER_9 = new ConverterLambda(9);
   public static final ConverterLambda CONVERTER_10 = new ConverterLambda(10);
   public static final ConverterLambda CONVERTER_11 = new ConverterLambda(11);
   public static final ConverterLambda CONVERTER_12 = new ConverterLambda(12);
   public static final ConverterLambda CONVERTER_13 = new ConverterLambda(13);
   public static final ConverterLambda CONVERTER_14 = new ConverterLambda(14);
   public static final ConverterLambda CONVERTER_15 = new ConverterLambda(15);
   public static final ConverterLambda CONVERTER_16 = new ConverterLambda(16);
   public static final ConverterLambda CONVERTER_17 = new ConverterLambda(17);
   public static final ConverterLambda CONVERTER_18 = new ConverterLambda(18);
   public static final ConverterLambda CONVERTER_19 = new ConverterLambda(19);
   public static final ConverterLambda CONVERTER_20 = new ConverterLambda(20);
   public static final ConverterLambda CONVERTER_21 = new ConverterLambda(21);
   public static final ConverterLambda CONVERTER_22 = new ConverterLambda(22);
   public static final ConverterLambda CONVERTER_23 = new ConverterLambda(23);
   public static final ConverterLambda CONVERTER_24 = new ConverterLambda(24);
   public static final ConverterLambda CONVERTER_25 = new ConverterLambda(25);
   public static final ConverterLambda CONVERTER_26 = new ConverterLambda(26);
   public static final ConverterLambda CONVERTER_27 = new ConverterLambda(27);
   public static final ConverterLambda CONVERTER_28 = new ConverterLambda(28);
   public static final ConverterLambda CONVERTER_29 = new ConverterLambda(29);
   /**
    * Read by invoke and by all three helpers. A helper called directly on an instance follows that
    * instance's id, not the case that might have routed to it.
    */
   public final int classId;

   /**
    * Any int is accepted; an id without a case in invoke() behaves like getParentView.
    */
   public ConverterLambda(int classId) {
      // Passes arity 1 to the Kotlin Lambda base, which matches the single parameter of invoke.
      super(1);
      this.classId = classId;
   }

   /**
    * Ids 23 and 24 return the parent only when the parent's G0 matches; 27 returns the parent Y
    * with no check; every other id, including 28 from invoke, uses the default branch.
    */
   public final a0_2 findDestination(a0_2 destination) {
      switch (this.classId) {
         case 23: {
            ub1.o("destination", destination);
            d0_2 parent = destination.Y;
            d0_2 match;
            // The parent counts only when its G0 matches this destination's C0
            if (parent != null && parent.G0 == destination.C0) {
               match = parent;
            } else {
               match = null;
            }

            return match;
         }
         // The test and result are the same as in case 23, so ids 23 and 24 give the same answer
         // here.
         case 24: {
            ub1.o("destination", destination);
            d0_2 parent = destination.Y;
            d0_2 match;
            if (parent != null && parent.G0 == destination.C0) {
               match = parent;
            } else {
               match = null;
            }

            return match;
         }
         // There is no G0/C0 test here, so a destination with no parent gives null and any other
         // parent is returned as is.
         case 27:
            ub1.o("it", destination);
            return destination.Y;
         default:
            ub1.o("it", destination);
            // Only a d_2 destination can give a result, by calling t on itself with its own G0 and
            // true; a plain a0_2 always maps to null.
            return destination instanceof d0_2 ? ((d0_2)destination).t(((d0_2)destination).G0, true) : null;
      }
   }

   /**
    * Each call peels exactly one layer: a ContextWrapper gives its base context and anything else
    * gives null. Applied repeatedly, it walks down nested wrappers until a context that is not a
    * wrapper ends the chain with null.
    */
   public final Context unwrapContext(Context context) {
      switch (this.classId) {
         case 20:
         case 21:
            ub1.o("it", context);
            if (context instanceof ContextWrapper) {
               context = ((ContextWrapper)context).getBaseContext();
            } else {
               context = null;
            }

            return context;
         // Same logic as case 20/21, so the id makes no difference to the result.
         default:
            ub1.o("it", context);
            if (context instanceof ContextWrapper) {
               context = ((ContextWrapper)context).getBaseContext();
            } else {
               context = null;
            }

            return context;
      }
   }

   /**
    * Returns the parent only when it is itself a View. A detached view, or the root of a window
    * whose parent is not a View, gives null. This is used for id 18 and for every id that reaches
    * the default branch in invoke().
    */
   public final View getParentView(View view) {
      switch (this.classId) {
         case 18:
            ub1.o("currentView", view);
            ViewParent currentParent = view.getParent();
            view = (View)(currentParent instanceof View ? currentParent : null);
            break;
         // Same logic as case 18; only the name passed to ub1.o differs.
         default:
            ub1.o("it", view);
            ViewParent parent = view.getParent();
            view = (View)(parent instanceof View ? parent : null);
      }

      return view;
   }

   @Override
   public final Object invoke(Object value) {
      // Shared return value for the branches that act only through their argument's type or fields
      // (13, 14, 22, 25, 26).
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object result;
      switch (this.classId) {
         // The argument must be a String; it goes through q2.f_2.a.j, and the returned source is
         // wrapped in a new q2.c_2.
         case 0: {
            ub1.o("it", value);
            q2.a_2 source = q2.f_2.a.j((String)value);
            result = new q2.c_2(source);
            break;
         }
         case 1: {
            ub1.o("it", value);
            // When ub1.b(value, false) holds, no list is read and the result wraps the constant
            // w1.c_2.d. Otherwise the value must be a List whose first two slots are combined by
            // com.bumptech.glide.c_2.a into the value of a w1.c_2.
            if (ub1.b(value, false)) {
               long unspecifiedSize = w1.c_2.d;
               result = new w1.c_2(unspecifiedSize);
            } else {
               List list = (List)value;
               Object firstItem = list.get(0);
               Number first;
               if (firstItem != null) {
                  // The cast is to Float, not Number, so a Double or Integer in this slot throws
                  // ClassCastException; case 6 accepts any Number instead.
                  first = (Float)firstItem;
               } else {
                  first = null;
               }

               ub1.l(first);
               float firstValue = first.floatValue();
               Object secondItem = list.get(1);
               Float second;
               if (secondItem != null) {
                  second = (Float)secondItem;
               } else {
                  second = null;
               }

               ub1.l(second);
               result = new w1.c_2(com.bumptech.glide.c_2.a(firstValue, second.floatValue()));
            }
            break;
         }
         case 2: {
            ub1.o("it", value);
            List list = (List)value;
            // Slots 0 and 1 must be null for the conversion to go on. Any other item is handed to
            // b2_2.E, and if that call returns, throw null raises a NullPointerException.
            Object firstItem = list.get(0);
            if (firstItem != null) {
               b2_2.E(firstItem);
               throw null;
            }

            Object secondItem = list.get(1);
            if (secondItem != null) {
               b2_2.E(secondItem);
               throw null;
            }

            Object dimensionItem = list.get(2);
            u2.m_2[] measureUnits = u2.l_2.b;
            q1.f_2 dimensionParser = h_2.p;
            u2.l_2 dimension;
            // Shared slot pattern: if ub1.b(item, false) holds or the item is null, the slot
            // becomes null; otherwise the parser h_2.p converts it and the result is cast to
            // u2.l_2. Each parsed slot below repeats this shape with its own parser.
            if (!ub1.b(dimensionItem, false) && dimensionItem != null) {
               dimension = (u2.l_2)dimensionParser.a(dimensionItem);
            } else {
               dimension = null;
            }

            // Slot 2 is required: its field a is read for the result, so a null dimension cannot
            // produce an e_2.
            ub1.l(dimension);
            Object borderItem = list.get(3);
            int borderConstant = t2.f_2.c;
            q1.f_2 borderParser = h_2.j;
            t2.f_2 border = null;
            // Slot 3 is optional, and a null border is passed to e_2 as null.
            if (!ub1.b(borderItem, false) && borderItem != null) {
               border = (t2.f_2)borderParser.a(borderItem);
            }

            // Only slots 0 to 3 are read; any later slots are ignored.
            result = new e_2(dimension.a, border);
            break;
         }
         case 3: {
            ub1.o("it", value);
            List list = (List)value;
            // Expects [extent, size, amount]. Slots 0 and 1 go through the h_2.o and h_2.q parsers
            // and must not be null, because their a fields are read. Slot 2 must be a non-null
            // Float.
            Object extentItem = list.get(0);
            int extentConstant = x1.h_2.f;
            q1.f_2 extentParser = h_2.o;
            x1.h_2 extent;
            if (!ub1.b(extentItem, false) && extentItem != null) {
               extent = (x1.h_2)extentParser.a(extentItem);
            } else {
               extent = null;
            }

            ub1.l(extent);
            long extentBits = extent.a;
            Object sizeItem = list.get(1);
            int sizeConstant = w1.c_2.e;
            q1.f_2 sizeParser = h_2.q;
            w1.c_2 size;
            if (!ub1.b(sizeItem, false) && sizeItem != null) {
               size = (w1.c_2)sizeParser.a(sizeItem);
            } else {
               size = null;
            }

            ub1.l(size);
            long sizeBits = size.a;
            Object amountItem = list.get(2);
            Float amount;
            if (amountItem != null) {
               amount = (Float)amountItem;
            } else {
               amount = null;
            }

            ub1.l(amount);
            // The two packed longs and the float go into a new p_2 in slot order.
            result = new p_2(extentBits, sizeBits, amount.floatValue());
            break;
         }
         case 4: {
            ub1.o("it", value);
            List list = (List)value;
            // Reads slots 0 to 13, except slot 5, which is never read. Slots 0, 1, 7 and 11 are
            // required because their a fields are read. Slots 2, 6, 8, 9, 10, 12 and 13 may be
            // null and are passed on as null.
            Object extentItem = list.get(0);
            int extentConstant = x1.h_2.f;
            q1.f_2 extentParser = h_2.o;
            x1.h_2 extent;
            if (!ub1.b(extentItem, false) && extentItem != null) {
               extent = (x1.h_2)extentParser.a(extentItem);
            } else {
               extent = null;
            }

            ub1.l(extent);
            Object dimensionItem = list.get(1);
            u2.m_2[] measureUnits = u2.l_2.b;
            q1.f_2 dimensionParser = h_2.p;
            u2.l_2 dimension;
            if (!ub1.b(dimensionItem, false) && dimensionItem != null) {
               dimension = (u2.l_2)dimensionParser.a(dimensionItem);
            } else {
               dimension = null;
            }

            ub1.l(dimension);
            long dimensionBits = dimension.a;
            Object alignmentItem = list.get(2);
            o2.i_2 alignmentConstant = o2.i_2.Y;
            q1.f_2 alignmentParser = h_2.k;
            o2.i_2 alignment;
            if (!ub1.b(alignmentItem, false) && alignmentItem != null) {
               alignment = (o2.i_2)alignmentParser.a(alignmentItem);
            } else {
               alignment = null;
            }

            // Slots 3 and 4 follow the same must-be-null rule as slots 0 and 1 in case 2.
            Object thirdItem = list.get(3);
            if (thirdItem != null) {
               b2_2.E(thirdItem);
               throw null;
            }

            Object fourthItem = list.get(4);
            if (fourthItem != null) {
               b2_2.E(fourthItem);
               throw null;
            }

            Object textItem = list.get(6);
            String text;
            if (textItem != null) {
               // Slot 6 is cast to String without parsing, so any other type there throws
               // ClassCastException.
               text = (String)textItem;
            } else {
               text = null;
            }

            // Slot 7 reuses the h_2.p parser from slot 1, and slot 11 below reuses the h_2.o
            // parser from slot 0.
            Object secondDimensionItem = list.get(7);
            u2.l_2 secondDimension;
            if (!ub1.b(secondDimensionItem, false) && secondDimensionItem != null) {
               secondDimension = (u2.l_2)dimensionParser.a(secondDimensionItem);
            } else {
               secondDimension = null;
            }

            ub1.l(secondDimension);
            long secondDimensionBits = secondDimension.a;
            Object brushItem = list.get(8);
            q1.f_2 brushParser = h_2.l;
            t2.a_2 brush;
            if (!ub1.b(brushItem, false) && brushItem != null) {
               brush = (t2.a_2)brushParser.a(brushItem);
            } else {
               brush = null;
            }

            Object offsetItem = list.get(9);
            q1.f_2 offsetParser = h_2.i;
            t2.e_2 offset;
            if (!ub1.b(offsetItem, false) && offsetItem != null) {
               offset = (t2.e_2)offsetParser.a(offsetItem);
            } else {
               offset = null;
            }

            Object filterItem = list.get(10);
            q1.f_2 filterParser = h_2.r;
            q2.d_2 filter;
            if (!ub1.b(filterItem, false) && filterItem != null) {
               filter = (q2.d_2)filterParser.a(filterItem);
            } else {
               filter = null;
            }

            Object secondExtentItem = list.get(11);
            x1.h_2 secondExtent;
            if (!ub1.b(secondExtentItem, false) && secondExtentItem != null) {
               secondExtent = (x1.h_2)extentParser.a(secondExtentItem);
            } else {
               secondExtent = null;
            }

            ub1.l(secondExtent);
            long secondExtentBits = secondExtent.a;
            Object radiusItem = list.get(12);
            q1.f_2 radiusParser = h_2.h;
            t2.c_2 radius;
            if (!ub1.b(radiusItem, false) && radiusItem != null) {
               radius = (t2.c_2)radiusParser.a(radiusItem);
            } else {
               radius = null;
            }

            Object insetsItem = list.get(13);
            int insetsConstant = p_2.d;
            q1.f_2 insetsParser = h_2.n;
            p_2 insets = null;
            if (!ub1.b(insetsItem, false) && insetsItem != null) {
               insets = (p_2)insetsParser.a(insetsItem);
            }

            // Slot 0 chooses the fill. Any packed extent other than x1.h_2.e is wrapped in a new
            // t2.b_2; exactly x1.h_2.e falls back to the shared t_2.E0.
            long unspecifiedExtent = x1.h_2.e;
            long extentBits = extent.a;
            t2.d_2 fill;
            if (extentBits != unspecifiedExtent) {
               fill = new t2.b_2(extentBits);
            } else {
               fill = t_2.E0;
            }

            // Arguments follow slot order, except that slot 0 arrives as the fill; slots 1, 7 and
            // 11 go in as raw packed longs.
            result = new i_2(fill, dimensionBits, alignment, text, secondDimensionBits, brush, offset, filter, secondExtentBits, radius, insets);
            break;
         }
         case 5:
            ub1.o("it", value);
            // The argument must be an Integer; a Long or any other Number throws
            // ClassCastException at the cast.
            result = new t2.c_2((Integer)value);
            break;
         case 6: {
            ub1.o("it", value);
            List list = (List)value;
            // Unlike the Float casts elsewhere, these slots go through Number.floatValue. So [1,
            // 2.5], holding an Integer and a Double, gives t2.e_2(1.0f, 2.5f).
            float first = ((Number)list.get(0)).floatValue();
            float second = ((Number)list.get(1)).floatValue();
            result = new t2.e_2(first, second);
            break;
         }
         case 7: {
            ub1.o("it", value);
            List list = (List)value;
            // Both slots are required dimensions parsed by h_2.p. Their packed a values go into
            // t2.f_2 as (first, second), even though the second is read first.
            Object firstItem = list.get(0);
            u2.m_2[] measureUnits = u2.l_2.b;
            q1.f_2 dimensionParser = h_2.p;
            u2.l_2 firstDimension;
            if (!ub1.b(firstItem, false) && firstItem != null) {
               firstDimension = (u2.l_2)dimensionParser.a(firstItem);
            } else {
               firstDimension = null;
            }

            ub1.l(firstDimension);
            Object secondItem = list.get(1);
            u2.l_2 secondDimension = null;
            if (!ub1.b(secondItem, false) && secondItem != null) {
               secondDimension = (u2.l_2)dimensionParser.a(secondItem);
            }

            ub1.l(secondDimension);
            long secondBits = secondDimension.a;
            long firstBits = firstDimension.a;
            result = new t2.f_2(firstBits, secondBits);
            break;
         }
         case 8: {
            ub1.o("it", value);
            List list = (List)value;
            // Both slots must be non-null Integers; com.bumptech.glide.d_2.b combines them into
            // the value that j_2 wraps.
            Object startItem = list.get(0);
            Number start;
            if (startItem != null) {
               start = (Integer)startItem;
            } else {
               start = null;
            }

            ub1.l(start);
            int startValue = start.intValue();
            Object endItem = list.get(1);
            Integer end = null;
            if (endItem != null) {
               end = (Integer)endItem;
            }

            ub1.l(end);
            result = new j_2(com.bumptech.glide.d_2.b(startValue, end.intValue()));
            break;
         }
         case 9: {
            ub1.o("it", value);
            List list = (List)value;
            Object amountItem = list.get(0);
            Number amount;
            if (amountItem != null) {
               amount = (Float)amountItem;
            } else {
               amount = null;
            }

            ub1.l(amount);
            float amountValue = amount.floatValue();
            Object unitItem = list.get(1);
            u2.m_2 measureUnit;
            if (unitItem != null) {
               measureUnit = (u2.m_2)unitItem;
            } else {
               measureUnit = null;
            }

            // The 0xffffffffL mask stops sign extension. The int bits of -1.0f, 0xBF800000, would
            // widen to 0xFFFFFFFFBF800000 and set every high bit before the OR; masked, they stay
            // 0x00000000BF800000. For 1.0f the low half is 0x3F800000.
            ub1.l(measureUnit);
            // Low 32 bits hold the float value, the unit supplies the remaining bits
            result = new u2.l_2(Float.floatToIntBits(amountValue) & 0xffffffffL | measureUnit.a);
            break;
         }
         case 10:
            // Cases 10 and 11 take the String argument as it is, and any other type throws
            // ClassCastException.
            ub1.o("it", value);
            result = new l_2((String)value);
            break;
         case 11:
            ub1.o("it", value);
            result = new m_2((String)value);
            break;
         case 12: {
            ub1.o("it", value);
            List list = (List)value;
            // Expects [paint, tint]. Slot 0 is parsed by h_2.a into b_2 and slot 1 by h_2.m into
            // j_2, and both are required. The v_2 receives the paint, the tint's a value and a
            // null third argument.
            Object paintItem = list.get(0);
            q1.f_2 paintParser = h_2.a;
            b_2 paint;
            if (!ub1.b(paintItem, false) && paintItem != null) {
               paint = (b_2)paintParser.a(paintItem);
            } else {
               paint = null;
            }

            ub1.l(paint);
            Object tintItem = list.get(1);
            int tintConstant = j_2.c;
            q1.f_2 tintParser = h_2.m;
            j_2 tint;
            if (!ub1.b(tintItem, false) && tintItem != null) {
               tint = (j_2)tintParser.a(tintItem);
            } else {
               tint = null;
            }

            ub1.l(tint);
            result = new v_2(paint, tint.a, null);
            break;
         }
         case 13:
            // Returns Unit without reading the list's contents.
            ub1.o("it", (List)value);
            result = unit;
            break;
         case 14: {
            int code = ((p2.h_2)value).a;
            result = unit;
            break;
         }
         case 15:
            // Returns the constant r_2.X whatever context is passed.
            ub1.o("it", (Context)value);
            result = r_2.X;
            break;
         case 16: {
            Map.Entry entry = (Map.Entry)value;
            ub1.o("entry", entry);
            // Formats one entry as two spaces, the key's a field, " = " and the value. A key whose
            // a is "size" with value 4 gives "  size = 4", and a null value prints as null.
            result = "  " + ((h4.e_2)entry.getKey()).a + " = " + entry.getValue();
            break;
         }
         case 17:
            ub1.o("$this$initializer", (androidx.lifecycle.viewmodel.CreationExtras)value);
            // Creates a new SavedStateHandlesVM on every call, so instances are never shared.
            result = new SavedStateHandlesVM();
            break;
         case 18:
            result = this.getParentView((View)value);
            break;
         case 19: {
            View view = (View)value;
            ub1.o("viewParent", view);
            // The owner comes from this one view's tag under view_tree_lifecycle_owner. A missing
            // tag, or a tag holding anything else, gives null; ancestors are not searched.
            Object tag = view.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner);
            LifecycleOwner owner = null;
            if (tag instanceof LifecycleOwner) {
               owner = (LifecycleOwner)tag;
            }

            result = owner;
            break;
         }
         case 20:
         case 21:
            result = this.unwrapContext((Context)value);
            break;
         case 22: {
            i0_2 options = (i0_2)value;
            ub1.o("$this$navOptions", options);
            // Sets c to true on the options receiver and returns Unit.
            options.c = true;
            result = unit;
            break;
         }
         // Ids 23 and 24 share one rule in findDestination; 27 and 28 below take different
         // branches there.
         case 23:
         case 24:
            result = this.findDestination((a0_2)value);
            break;
         case 25: {
            w6.d_2 anim = (w6.d_2)value;
            // Sets both a and b of the receiver to 0 and returns Unit.
            ub1.o("$this$anim", anim);
            anim.a = 0;
            anim.b = 0;
            result = unit;
            break;
         }
         case 26: {
            v0_2 popUpTo = (v0_2)value;
            ub1.o("$this$popUpTo", popUpTo);
            // Sets a to true on the receiver and returns Unit.
            popUpTo.a = true;
            result = unit;
            break;
         }
         case 27:
         case 28:
            // Id 27 returns the destination's parent Y directly, while 28 reaches
            // findDestination's default branch and calls t on a d_2 destination.
            result = this.findDestination((a0_2)value);
            break;
         default:
            // Id 29 and any id outside 0 to 28 land here, so the argument must be a View or the
            // cast throws ClassCastException.
            result = this.getParentView((View)value);
      }

      return result;
   }
}
