#!/usr/bin/env bash
# Test network for the backend stand-in (stubs/server): every host named in a URL literal under
# src/main/java, and each host in stubs/server/sdk-hosts (hosts that served SDKs call, e.g. Qiniu's),
# is pointed at 127.0.0.1, and one self-signed certificate covers them all.
#   <build-dir>/test-net/hosts           127.0.0.1 <host> lines      (-Djdk.net.hosts.file=...)
#   <build-dir>/test-net/server.p12      key + certificate of the stand-in server
#   <build-dir>/test-net/truststore.p12  that certificate, trusted   (-Djavax.net.ssl.trustStore=...)
# Passwords: changeit. The certificate is made again only when the host list changes.
# Usage: tools/test-net.sh <basedir> <build-dir>
set -euo pipefail

BASEDIR=${1:?basedir}
OUT=${2:?build dir}/test-net
mkdir -p "$OUT"

# hosts of http(s) URL literals, lower case, IP literals skipped
grep -rhoE 'https?://[A-Za-z0-9.-]+' "$BASEDIR/src/main/java" \
  | sed -E 's#^https?://##; s#\.$##' | tr 'A-Z' 'a-z' \
  | cat - "$BASEDIR/stubs/server/sdk-hosts" \
  | grep -vE '^[0-9.]+$' | grep . | sort -u > "$OUT/hosts.list.new"

{ echo "127.0.0.1 localhost"; sed 's/^/127.0.0.1 /' "$OUT/hosts.list.new"; } > "$OUT/hosts"

if [ -f "$OUT/server.p12" ] && [ -f "$OUT/truststore.p12" ] && cmp -s "$OUT/hosts.list.new" "$OUT/hosts.list"; then
  rm -f "$OUT/hosts.list.new"
  exit 0
fi

rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt"
SAN=$(sed 's/^/dns:/' "$OUT/hosts.list.new" | paste -sd, -)
keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stubserver" -ext "SAN=$SAN" \
  -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null
keytool -exportcert -alias stubserver -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit \
  -file "$OUT/server.crt" >/dev/null
keytool -importcert -noprompt -alias stubserver -file "$OUT/server.crt" \
  -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null
mv "$OUT/hosts.list.new" "$OUT/hosts.list"
echo "test-net: $(wc -l < "$OUT/hosts.list") hosts, certificate in $OUT"
