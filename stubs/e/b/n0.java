// Stand-in for the decompiler's name (e.b.n0) of androidx.annotation.Nullable: the first commit's
// annotated lines keep it (see README); like the original it only marks, nothing reads it at run time.
package e.b;

public @interface n0 {
}
