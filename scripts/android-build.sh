#!/usr/bin/env bash
# Android steps Maven cannot do itself. Called by maven-antrun-plugin in generate-sources, after
# maven-dependency-plugin:build-classpath wrote target/aars.txt (':'-separated paths of every AAR,
# direct and transitive, Robolectric's androidx.test:monitor included).
#  1. unzip each AAR to target/aars/<name>/, patch its res/ for aapt v1, put classes.jar (+ libs/*.jar)
#     into target/classes  => on the compile and the test class path
#  2. Debian's aapt: src/main/res + every AAR's res/  => resources.ap_, app R.java, merged R.txt
#  3. a small R.java per library package, holding only the symbols listed in that AAR's R.txt
#  4. com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1
OUT=$2
AARS=$OUT/aars
CLASSES=$OUT/classes
GEN=$OUT/generated-sources/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }

rm -rf "$GEN" "$OUT/rtxt"
mkdir -p "$CLASSES" "$GEN" "$AARS" "$OUT/rtxt" "$OUT/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")   # first -S wins; later ones are overlays (--auto-add-overlay)
libs=()                              # AAR dirs whose R.txt is not empty: they need an R class
for f in $(tr ':' ' ' < "$OUT/aars.txt"); do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -q "$f" -d "$d.tmp"
    if [ -d "$d.tmp/res" ]; then
      # AAR resources are written for aapt2; rewrite the aapt2-only forms aapt v1 rejects:
      #   <id name="x"/>                          -> <item type="id" name="x"/>
      #   <attr format="float" name="android:y"/> -> <attr name="android:y"/>  (inside declare-styleable)
      #   <attr name="android:lStar"/>            -> removed (API 31 attr, core >= 1.7.0; R gets the lStar index)
      #   <dimen name="d">30%</dimen>             -> <item name="d" type="dimen" format="fraction">30%</item>
      #   forward reference ="@id/z"              -> ="@+id/z"                 (layouts etc.)
      find "$d.tmp/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d.tmp/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    mv "$d.tmp" "$d"
  fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$CLASSES"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi; done
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
done

assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --extra-packages com.zenvitec.booster:com.zenvitec.buzzresource \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --output-text-symbols "$OUT/rtxt" \
  -F "$OUT/resources.ap_"

# Library R classes: only the fields each library's code can use (its R.txt), with the merged ids.
# (aapt's --extra-packages would copy the whole 36k-line R into every package: 45 copies, 87 MB, +12 s of javac.)
declare -A rtxts=()                  # package -> R.txt files of the AARs with that package
for d in "${libs[@]}"; do
  pkg=$(pkg_of "$d/AndroidManifest.xml")
  rtxts[$pkg]="${rtxts[$pkg]:-} $d/R.txt"
done
for pkg in "${!rtxts[@]}"; do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    { k = $2 " " $3
      if (k in done) next
      done[k] = 1
      if (!(k in val) && $3 ~ /_android_lStar$/) { k2 = k; sub(/_android_lStar$/, "_lStar", k2); if (k2 in val) val[k] = val[k2] }
      if (!(k in val)) { missing++; next }   # e.g. material 1.4.0 lists appcompat-1.1.0-only drawables
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}"
          if (missing) print "note: " pkg ": " missing " R.txt symbols not in the merged resources, left out" > "/dev/stderr" }' \
    "$OUT/rtxt/R.txt" ${rtxts[$pkg]} > "$out"
done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(pkg_of "$BASE/src/main/AndroidManifest.xml")
PROPS
