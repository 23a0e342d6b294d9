// Stand-in for the decompiler's name (e.b.l0) of androidx.annotation.NonNull: the first commit's
// annotated lines keep it (see README); like the original it only marks, nothing reads it at run time.
package e.b;

public @interface l0 {
}
