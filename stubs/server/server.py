#!/usr/bin/env python3
"""Stand-in for the IPTV server the app talks to (the real one can't be had): activation (MAC
for a device, login with an activation code), the content API at /player_api.php, stream files,
and the record server at /process.php. Content comes from the JSON files in data/; a stream is
served from data/media/<stream id>.<ext> when such a file is there, else it is a tone made for
its id (a WAV file, which the players' extractors recognise whatever the extension).

    python3 stubs/server/server.py [port]      (default 8099, on 127.0.0.1)
"""
import functools
import hashlib
import json
import math
import os
import sys
import threading
import time
import urllib.request
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, 'data')
RECORDS = os.path.join(HERE, 'records')


def load(name):
    with open(os.path.join(DATA, name)) as f:
        return json.load(f)


ACCOUNTS = load('accounts.json')
LIVE = load('live.json')
VOD = load('vod.json')
devices = {}     # activation code -> MAC it was first used with
recordings = {}  # (code, stream url) -> [file path, stop event]


def mac_for(device_id):
    digest = hashlib.sha1(device_id.encode()).hexdigest()
    return '00:1A:79:' + ':'.join(digest[i:i + 2].upper() for i in (0, 2, 4))


def epg(channel, now):
    """Now and next of the channel's programmes, which repeat from midnight UTC."""
    programmes = channel['programmes']
    cycle = sum(minutes for _, minutes in programmes) * 60
    day = now - now % 86400
    start = day + ((now - day) // cycle) * cycle
    listings = []
    while len(listings) < 2 or start <= now:
        for title, minutes in programmes:
            end = start + minutes * 60
            if end > now:
                listings.append({'title': title, 'start': time.strftime('%H:%M', time.gmtime(start)),
                                 'end': time.strftime('%H:%M', time.gmtime(end))})
            start = end
        listings = listings[:2]
    return {'epg_listings': listings}


def series_info(series):
    episodes, next_id = [], series['series_id'] * 100
    for season in series['seasons']:
        for number, title in enumerate(season['episodes'], 1):
            next_id += 1
            episodes.append({'id': next_id, 'title': title, 'name': title, 'season': season['season'],
                             'episode_num': number, 'container_extension': 'mp4'})
    info = {k: series[k] for k in ('plot', 'cast', 'director', 'genre', 'release_date')}
    return {'info': info, 'episodes': episodes}


@functools.lru_cache(maxsize=32)
def tone(stream_id, seconds=30, rate=8000):
    """A sine tone whose pitch tells the stream apart, as 16-bit mono WAV."""
    pitch = 220 + (sum(map(ord, stream_id)) % 24) * 20
    samples = b''.join(int(8000 * math.sin(2 * math.pi * pitch * i / rate)).to_bytes(2, 'little', signed=True)
                       for i in range(seconds * rate))
    header = b'RIFF' + (36 + len(samples)).to_bytes(4, 'little') + b'WAVEfmt ' + (16).to_bytes(4, 'little') \
        + (1).to_bytes(2, 'little') + (1).to_bytes(2, 'little') + rate.to_bytes(4, 'little') \
        + (rate * 2).to_bytes(4, 'little') + (2).to_bytes(2, 'little') + (16).to_bytes(2, 'little') \
        + b'data' + len(samples).to_bytes(4, 'little')
    return header + samples


def record(url, path, stop):
    """Copies the stream at url into path until stop is set or the stream ends."""
    with open(path, 'wb') as out:
        try:
            with urllib.request.urlopen(url, timeout=10) as stream:
                while not stop.is_set():
                    block = stream.read(64 * 1024)
                    if not block:
                        break
                    out.write(block)
        except OSError:
            pass


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_file(self, path, made=None):
        if os.path.isfile(path):
            with open(path, 'rb') as f:
                data = f.read()
        elif made is not None:
            data = made
        else:
            return self.reply(404, {'message': 'No such file'})
        self.send_response(200)
        self.send_header('Content-Type', 'application/octet-stream')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def account(self, q):
        code = q.get('username', [''])[0]
        user = ACCOUNTS.get(code)
        return user if user and user['password'] == q.get('password', [''])[0] else None

    def do_GET(self):
        url = urlparse(self.path)
        q = parse_qs(url.query)
        parts = url.path.strip('/').split('/')
        host, port = self.server.server_address[:2]
        if url.path == '/mac':
            if not q.get('device_id'):
                return self.reply(400, {'message': 'No device id'})
            return self.reply(200, {'mac': mac_for(q['device_id'][0])})
        if url.path == '/login':
            code, mac = q.get('code', [''])[0], q.get('mac', [''])[0]
            user = ACCOUNTS.get(code)
            if user is None:
                return self.reply(401, {'message': 'Invalid activation code'})
            if devices.setdefault(code, mac) != mac:
                return self.reply(403, {'message': 'This code is activated on another device'})
            if int(user['exp_date']) < time.time():
                return self.reply(403, {'message': 'Subscription expired'})
            return self.reply(200, {
                'user_info': {'username': code, 'password': user['password'], 'exp_date': user['exp_date']},
                'server_info': {'server_protocol': 'http', 'url': host, 'port': str(port),
                                'timestamp_now': int(time.time())}})
        if url.path == '/player_api.php':
            if self.account(q) is None:
                return self.reply(401, {'message': 'Wrong user or password'})
            action = q.get('action', [''])[0]
            if action == 'get_live_categories':
                return self.reply(200, LIVE['categories'])
            if action == 'get_live_streams':
                return self.reply(200, [{k: v for k, v in c.items() if k != 'programmes'} for c in LIVE['channels']])
            if action == 'get_short_epg':
                stream = q.get('stream_id', [''])[0]
                for channel in LIVE['channels']:
                    if str(channel['stream_id']) == stream:
                        return self.reply(200, epg(channel, int(time.time())))
                return self.reply(404, {'message': 'No such channel'})
            if action == 'get_vod_categories':
                return self.reply(200, VOD['categories'])
            if action == 'get_vod_streams':
                return self.reply(200, VOD['movies'])
            if action == 'get_series_categories':
                return self.reply(200, VOD['series_categories'])
            if action == 'get_series':
                return self.reply(200, [{k: v for k, v in s.items() if k != 'seasons'} for s in VOD['series']])
            if action == 'get_series_info':
                for series in VOD['series']:
                    if str(series['series_id']) == q.get('series_id', [''])[0]:
                        return self.reply(200, series_info(series))
                return self.reply(404, {'message': 'No such series'})
            return self.reply(400, {'message': 'Unknown action'})
        if url.path == '/process.php':
            code, stream = q.get('activecode', [''])[0], q.get('url', [''])[0]
            if code not in ACCOUNTS or not stream:
                return self.reply(401, {'message': 'Invalid activation code'})
            key = (code, stream)
            if q.get('action') == ['1']:
                os.makedirs(RECORDS, exist_ok=True)
                path = os.path.join(RECORDS, '%s_%d.ts' % (code, time.time() * 1000))
                stop = threading.Event()
                recordings[key] = [path, stop]
                threading.Thread(target=record, args=(stream, path, stop), daemon=True).start()
                return self.reply(200, {'status': 'recording'})
            if key not in recordings:
                return self.reply(404, {'message': 'No recording of this stream'})
            path, stop = recordings.pop(key)
            stop.set()
            time.sleep(0.2)
            return self.reply(200, {'status': 'success', 'url': 'http://%s:%d/records/%s' % (host, port, os.path.basename(path)),
                                    'filesize': os.path.getsize(path)})
        if len(parts) == 2 and parts[0] == 'records':
            return self.send_file(os.path.join(RECORDS, os.path.basename(parts[1])))
        if len(parts) == 4 and parts[0] in ('live', 'movie', 'series'):
            if ACCOUNTS.get(parts[1], {}).get('password') != parts[2]:
                return self.reply(401, {'message': 'Wrong user or password'})
            name = os.path.basename(parts[3])
            path = os.path.join(DATA, 'media', name)
            return self.send_file(path, None if os.path.isfile(path) else tone(name.split('.')[0]))
        self.reply(404, {'message': 'Not found'})


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8099
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
